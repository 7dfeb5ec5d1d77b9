package com.lorriria.ecs.tools;

/**
 * Encrypts and decrypts strings by XOR of their bits with a fixed bit pattern,
 * leaving the delimiters '[', ']' and '=' in place.
 */
public class EccFileEncrypt {

	/** 
	 * Returns an encrypted string.
	 *
	 * @param sourceString input string to be encrypted
	 * @return String		encrypted string
	 */
	public static String encryptString(String sourceString)	{
		//Create Strings to store various pieces of data

		String encrypted = "";
		String leg1 = "1A2B3C4D5E6F7A8B9C1D2E3F4A5B6C7D8E9F";

		//Create the bit pattern by which to encrypt the data
		String leg = "000110100010101100111100010011010101111001101110" +
						"0111" +
						"1010" +
						"1000" +
						"1011" +
						"1001" +
						"1100" +
						"0001" +
						"1101" +
						"0010" +
						"1110" +
						"0011" +
						"1111" +
						"0100" +
						"1010" +
						"0101" +
						"1011" +
						"0110" +
						"1100" +
						"0111" +
						"1101" +
						"1000" +
						"1110" +
						"1001" +
						"1111";


		String input = sourceString;

		//Create encrypted string from source string
		try	{
			//Convert the string from characters to binary
			for (int i = 0; i < input.length(); i++) 	{
				//If the character is a delimiter, it is not converted
				if (input.charAt(i) == '[' || input.charAt(i) == ']' || input.charAt(i) == '=')	{
						encrypted = encrypted + input.charAt(i);
				} else {
					String eightBit = "";							//Eightbit stores the binary data for the character
					double charValue = input.charAt(i);
					//Cycle through binary numbers 128, 64, 32, 16, 8, 4, 2, 1
					for (int bin = 7; bin>-1; bin--) 	{
						//If the remaining value is less than the bit, enter a zero.
						if (charValue < Math.pow(2, bin))	{
							eightBit = eightBit +"0";
						} else {
							eightBit = eightBit + "1";
							charValue = charValue - Math.pow(2,bin);
						}
					}
					//Add the binary data to encrypted
					encrypted = encrypted + eightBit;
				}
			}
			//stores the scrambled bits
			String decrypted = "";

			//Increase the length of the legs as necessary
			while(encrypted.length() > leg.length())	{
				leg = leg + leg;
			}
			int inputLength = encrypted.length();
			//XOR the bits with the pattern; delimiters are copied and do not advance the pattern
			int charPos = 0;
			for (int i = 0; i < inputLength; i++) 	{
				if (encrypted.charAt(i) == '[' || encrypted.charAt(i) == ']' || encrypted.charAt(i) == '=')	{
					decrypted = decrypted + encrypted.charAt(i);
					charPos++;
				} else {
					if (encrypted.charAt(i) == leg.charAt(i-charPos)) 	{
						decrypted = decrypted + "0";
					} else {
						decrypted = decrypted + "1";
					}
				}
			}
			//return encrypted string
			return decrypted;
		} catch (Exception e) {
			//return empty string
				 e.printStackTrace();
				return "";
		}
    }
	/** 
	 * Returns a decrypted string.
	 *
	 * @param encryptedString string which has been encrypted
	 * @return String		decrypted string
	 */
	public static String decryptString(String encryptedString)	{
		//Create Strings to store various pieces of data

		String leg1 = "1A2B3C4D5E6F7A8B9C1D2E3F4A5B6C7D8E9F";

		//Create the bit pattern by which to decrypt the data
		String leg = "000110100010101100111100010011010101111001101110" +
						"0111" +
						"1010" +
						"1000" +
						"1011" +
						"1001" +
						"1100" +
						"0001" +
						"1101" +
						"0010" +
						"1110" +
						"0011" +
						"1111" +
						"0100" +
						"1010" +
						"0101" +
						"1011" +
						"0110" +
						"1100" +
						"0111" +
						"1101" +
						"1000" +
						"1110" +
						"1001" +
						"1111";

		String encrypted = encryptedString;

		//Create decrypted String from encrypted string
		try	{
			//Increase the length of the legs as necessary
			while(encrypted.length() > leg.length())	{
				leg = leg + leg;
			}
			int inputLength = encrypted.length();
			//XOR the bits with the pattern; delimiters are copied and do not advance the pattern
			String encryptedLog = "";
			int log2String = 0;
			for (int i = 0; i < inputLength; i++) 	{
				if (encrypted.charAt(i) == '[' || encrypted.charAt(i) == ']' || encrypted.charAt(i) == '=')	{
					encryptedLog = encryptedLog + encrypted.charAt(i);
					log2String = log2String + 1;
				} else {
					if (encrypted.charAt(i) == leg.charAt(i-log2String)) 	{
						encryptedLog = encryptedLog + "0";
					} else {
						encryptedLog = encryptedLog + "1";
					}
				}
			}

			//stores the decrypted characters
			String decrypted = "";

			//Cycles through encrypted string, converts 8-bit numbers to characters
			int pos = 0;
			while(pos < encryptedLog.length())	{
				//If there is a delimiter, add directly to decrypted
				if (encryptedLog.charAt(pos) == '[' || encryptedLog.charAt(pos) == ']' || encryptedLog.charAt(pos) == '=')	{
						decrypted = decrypted + encryptedLog.charAt(pos);
						pos++;
				} else {
					//extract 8-bit number that corresponds to a character
					int posBit = 7;							//position within 8-bit
					double charValue = 0;
					while (posBit > -1)	{
						if (encryptedLog.charAt(pos) == '1') 	{
							charValue = charValue + Math.pow(2, posBit);
						}
						posBit--;
						pos++;
					}
					decrypted = decrypted + (char) charValue;	//Add the character to decrypted
				}
			}
			//return decrypted string
			return decrypted;
		} catch (Exception e) {
			//return empty string
				 e.printStackTrace();
				return "";
		}
  }
 }
