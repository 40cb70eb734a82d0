package gov.va.med.br.web.validator;

import gov.va.med.br.dto.CodeDTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UISelectOne;
import javax.faces.context.FacesContext;
import javax.faces.validator.FacesValidator;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.primefaces.component.datatable.DataTable;

/**
 * Components using this id must carry the attributes ddlPrimaryVisionLoss, ddlSecondaryVisionLoss
 * and otherVisionLoss. A missing one reaches the calls below as null.
 */
@FacesValidator("UniqueEyeDiagnosisValidator")
public class UniqueEyeDiagnosisValidator implements Validator {

    private static final Logger log = LogManager.getLogger(UniqueEyeDiagnosisValidator.class);

    @Override
    public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {

        // Get the components values
        UISelectOne primaryDiag = (UISelectOne) component.getAttributes().get("ddlPrimaryVisionLoss");
        UISelectOne secondaryDiag = (UISelectOne) component.getAttributes().get("ddlSecondaryVisionLoss");
        DataTable otherDiag = (DataTable) component.getAttributes().get("otherVisionLoss");

        // Get the submitted values
        String primaryValue = (String) primaryDiag.getSubmittedValue();
        String secondaryValue = (String) secondaryDiag.getSubmittedValue();
        // Raw submitted strings are read for the dropdowns because this runs before their
        // converted values are set. The table value must be a non-null ArrayList of CodeDTO.
        ArrayList<CodeDTO> otherValues = (ArrayList<CodeDTO>) otherDiag.getValue();
        ArrayList<String> values = new ArrayList<>();

        // If primaryValue is not empty, add it to compare
        if (StringUtils.isNotEmpty(primaryValue)) {

            // Blank selections are left out, so two empty dropdowns never count as a repeat.
            values.add(primaryValue);

        }

        // If secondary value is not empty, add it to the list
        if (StringUtils.isNotEmpty(secondaryValue)) {

            values.add(secondaryValue);
        }

        // If otherValues has values, we need to get each String value and add
        // them to values list to compare.
        if (otherValues.size() > 0) {

            for (CodeDTO c : otherValues) {

                values.add(c.getKeyString());

            }
        }

        // compare now for unique values
        Set<String> compare = new HashSet<>();
        // A set drops repeats, so any size gap means a repeat. Primary "A", secondary "B", other
        // ["A"] gives a list of 3 and a set of 2.
        compare.addAll(values);

        // if values and compare sizes are not equal, there is a duplicate
        // and we need to throw a validation error.
        if (values.size() != compare.size()) {

            // All three inputs are flagged, because a repeat cannot be pinned to a single field.
            primaryDiag.setValid(false);
            secondaryDiag.setValid(false);
            otherDiag.resetValue();

            throw new ValidatorException(
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, "Primary, Secondary, and Other Vision Loss causes must be unique", ""));

        }
    }
}
