package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DataSourceArray complex type.
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataSourceArray", propOrder = {"dataSourceTO"})
public class DataSourceArray
		extends AbstractArrayTO
		implements Serializable {

	/**
	 * Instantiates a new data source array.
	 */
	public DataSourceArray() {
	}

	/**
	 * The data source TO.
	 */
	protected DataSourceTO dataSourceTO;

	/**
	 * Gets the value of the dataSourceTO property.
	 *
	 * @return possible object is
	 *         {@link DataSourceTO }
	 */
	public DataSourceTO getDataSourceTO() {
		// Despite extending AbstractArrayTO, this holds a single DataSourceTO, not a list. Calling
		// the setter again replaces the previous value.
		return dataSourceTO;
	}

	/**
	 * Sets the value of the dataSourceTO property.
	 *
	 * @param value allowed object is
	 *              {@link DataSourceTO }
	 */
	public void setDataSourceTO(DataSourceTO value) {
		this.dataSourceTO = value;

	}

}
