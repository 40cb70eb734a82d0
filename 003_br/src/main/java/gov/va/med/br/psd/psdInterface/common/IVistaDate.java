package gov.va.med.br.psd.psdInterface.common;

import java.util.Date;

/**
 * A VistA date: the FileMan text as VistA sends it, and the same moment as a java.util.Date.
 */
public interface IVistaDate {
	/**
	 * @return the date, or null when the FileMan text could not be read
	 */
	public Date getDate();

	/**
	 * @return the FileMan internal text (YYYMMDD, or YYYMMDD.HHMMSS with trailing zeros dropped)
	 */
	public String getLegacyDate();
}
