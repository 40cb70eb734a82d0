package gov.va.med.br.clinical.services.generated.vdif;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfradiologyReportTORadiologyReportTO complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfradiologyReportTORadiologyReportTO", propOrder = {
    "radiologyReportTO"
})
public class ArrayOfradiologyReportTORadiologyReportTO
    implements Serializable
{

    @XmlElement(nillable = true)
    protected List<RadiologyReportTO> radiologyReportTO;

    /**
     * Gets the value of the radiologyReportTO property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the radiologyReportTO property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRadiologyReportTO().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RadiologyReportTO }
     * 
     * 
     */
    public List<RadiologyReportTO> getRadiologyReportTO() {
        if (radiologyReportTO == null) {
            radiologyReportTO = new ArrayList<RadiologyReportTO>();
        }
        return this.radiologyReportTO;
    }

}
