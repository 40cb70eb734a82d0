package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UserArray complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserArray", propOrder = {
    "users"
})
public class UserArray
    extends AbstractTaggedArrayTO
    implements Serializable
{

    // Element "users", from the field name. It is null when missing on input and left out on
    // output, since the setter assigns the reference without checks.
    protected ArrayOfuserTOUserTO users;

    /**
     * Gets the value of the users property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfuserTOUserTO }
     *     
     */
    public ArrayOfuserTOUserTO getUsers() {
        return users;
    }

    /**
     * Sets the value of the users property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfuserTOUserTO }
     *     
     */
    public void setUsers(ArrayOfuserTOUserTO value) {
        this.users = value;
    }

}
