package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ObservationTypeTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObservationTypeTO", propOrder = { "id", "category", "name",
		"shortName", "dataId", "dataName", "dataType" })
public class ObservationTypeTO extends AbstractTO implements Serializable {

	// JAXB binds these fields directly, so each name is its XML element name and must stay in
	// propOrder. The element order in the XML follows propOrder.
	protected String id;
	protected String category;
	protected String name;
	protected String shortName;
	// dataId, dataName and dataType are independent of id, name and shortName. Setting one group
	// leaves the other unchanged, and no value is validated or trimmed.
	protected String dataId;
	protected String dataName;
	// A free string; no check here ties it to a fixed set of values.
	protected String dataType;

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId(String value) {
		// Stored as given, including null or empty, and uniqueness is not enforced here.
		this.id = value;
	}

	/**
	 * Gets the value of the category property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * Sets the value of the category property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCategory(String value) {
		this.category = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the shortName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getShortName() {
		return shortName;
	}

	/**
	 * Sets the value of the shortName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setShortName(String value) {
		this.shortName = value;
	}

	/**
	 * Gets the value of the dataId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDataId() {
		return dataId;
	}

	/**
	 * Sets the value of the dataId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDataId(String value) {
		this.dataId = value;
	}

	/**
	 * Gets the value of the dataName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDataName() {
		return dataName;
	}

	/**
	 * Sets the value of the dataName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDataName(String value) {
		this.dataName = value;
	}

	/**
	 * Gets the value of the dataType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDataType() {
		return dataType;
	}

	/**
	 * Sets the value of the dataType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDataType(String value) {
		this.dataType = value;
	}

}
