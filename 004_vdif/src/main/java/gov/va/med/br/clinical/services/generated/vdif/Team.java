package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Team complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Team", propOrder = {
    "attendingName",
    "team",
    "name",
    "pcpname"
})
public class Team
    implements Serializable
{

    // Every field is a String that may be null. Missing elements are left null, and null ones are
    // left out on output.
    protected String attendingName;
    // A field named team inside the Team type produces a nested team element. Its name is fixed by
    // this field, so renaming it also requires changing the propOrder entry.
    protected String team;
    protected String name;
    // Written as element "pcpname" in lower case, exactly as the field is spelled. Renaming it
    // with different casing changes the wire name.
    protected String pcpname;

    /**
     * Gets the value of the attendingName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttendingName() {
        return attendingName;
    }

    /**
     * Sets the value of the attendingName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttendingName(String value) {
        this.attendingName = value;
    }

    /**
     * Gets the value of the team property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTeam() {
        return team;
    }

    /**
     * Sets the value of the team property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTeam(String value) {
        this.team = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the pcpname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPcpname() {
        return pcpname;
    }

    /**
     * Sets the value of the pcpname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPcpname(String value) {
        this.pcpname = value;
    }

}
