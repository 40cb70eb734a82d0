package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaggedHospitalLocationArray complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TaggedHospitalLocationArray">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractTaggedArrayTO">
 *       &lt;sequence>
 *         &lt;element name="locations" type="ArrayOfhospitalLocationTOHospitalLocationTO"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaggedHospitalLocationArray", propOrder = { "locations" })
public class TaggedHospitalLocationArray extends AbstractTaggedArrayTO implements Serializable {
    // Field-bound element named locations, holding the hospital location wrapper type and written
    // after the elements of AbstractTaggedArrayTO. Its name must equal the single propOrder entry,
    // or the JAXB context will not build.
    protected ArrayOfhospitalLocationTOHospitalLocationTO locations;

    /**
     * Gets the value of the locations property.
     * 
     * @return
     *         possible object is
     *         {@link ArrayOfhospitalLocationTOHospitalLocationTO }
     * 
     */
    public ArrayOfhospitalLocationTOHospitalLocationTO getLocations() {
        // Returns null if the locations element was absent or never set. Check before reading its
        // entries.
        return locations;
    }

    /**
     * Sets the value of the locations property.
     * 
     * @param value
     *            allowed object is
     *            {@link ArrayOfhospitalLocationTOHospitalLocationTO }
     * 
     */
    public void setLocations(ArrayOfhospitalLocationTOHospitalLocationTO value) {
        this.locations = value;
    }

}
