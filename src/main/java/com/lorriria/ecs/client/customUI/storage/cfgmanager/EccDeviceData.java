/*
 * Holds one device's values as plain strings, set through the constructors or setters and read
 * back through matching getters, with no parsing or checks. The device value is also the object's
 * text form through toString, so any display that turns the object into a string shows the device.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import java.io.Serializable;

public class EccDeviceData implements Serializable
{
	/**
	 * Any field that a constructor does not receive stays null, so code reading the sizes,
	 * protection or id must handle null.
	 */
	protected String	m_strStripeSize	= null;
	protected String	m_strSize		= null;
	protected String	m_strMetaSize	= null;
	protected String	m_strProtection	= null;
	protected String	m_strId			= null;
	protected String	m_strDevice		= null;

	/**
	 * Unlike the other fields, the icon starts as an empty string rather than null.
	 */
	protected String	m_strIcon		= "";

	public EccDeviceData()
	{
		// Sets the device to an empty string so that toString returns an empty string instead of
		// null.
		this.m_strDevice = "";
	}

	public EccDeviceData(String strDevice)
	{
		this.m_strDevice = strDevice;
	}

	public EccDeviceData(
	        String strDevice, String strId, String strSize, String strProtection,
	        String strStripeSize, String strMetaSize)
	{
		this.m_strStripeSize = strStripeSize;
		this.m_strSize = strSize;
		this.m_strMetaSize = strMetaSize;
		this.m_strProtection = strProtection;
		this.m_strId = strId;
		this.m_strDevice = strDevice;
	}

	public void setDevice(String s)
	{
		this.m_strDevice = s;
	}
	public String getDevice()
	{
		return this.m_strDevice;
	}

	public void setId(String s)
	{
		this.m_strId = s;
	}
	public String getId()
	{
		return this.m_strId;
	}

	public void setSize(String s)
	{
		this.m_strSize = s;
	}
	public String getSize()
	{
		return this.m_strSize;
	}

	public void setProtection(String s)
	{
		this.m_strProtection = s;
	}
	public String getProtection()
	{
		return this.m_strProtection;
	}

	public void setStripeSize(String s)
	{
		this.m_strStripeSize = s;
	}
	public String getStripeSize()
	{
		return this.m_strStripeSize;
	}

	public void setMetaSize(String s)
	{
		this.m_strMetaSize = s;
	}
	public String getMetaSize()
	{
		return this.m_strMetaSize;
	}

	public String getIcon()
	{
		return m_strIcon;
	}
	public void setIcon(String string)
	{
		m_strIcon = string;
	}

	/**
	 * Returns the device value as stored, so it is null if a constructor or setDevice was given
	 * null.
	 */
	public String toString()
	{
		return m_strDevice;
	}
}
