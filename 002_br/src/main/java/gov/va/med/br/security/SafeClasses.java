/*
 * Keeps one fixed, hand-written list of classes that deserialization may admit and hands it out as
 * a List, the type SafeObjectInputStream takes in its constructor. That stream calls contains on
 * such a list for each class it resolves, after letting primitives, arrays, enums and JDK-loaded
 * List types through without a lookup, so an entry here matters only for classes outside those
 * groups. Matching is by exact Class identity, not by subtype: listing Number or Object admits no
 * subclass, and a nested type such as ReadonlyInstitution.Key needs its own entry. The array is
 * grouped by package between begin and end markers, but order carries no meaning because the
 * lookup scans every entry.
 */
package gov.va.med.br.security;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * List of approved classes that can be safely deserialized.
 *
 */
public class SafeClasses {

    /**
     * Each element is a class literal, so every listed type must be on the compile classpath and a
     * renamed or removed class fails the build instead of silently dropping out. Date in the java
     * group is java.sql.Date through the import, while java.util.Date is named in full further
     * down, so both are distinct entries. Removing an entry makes the stream throw
     * SecurityException when that class appears in incoming data, unless it is a primitive, array,
     * enum or JDK List; a duplicate entry changes nothing beyond a longer scan.
     */
    private static Class<?>[] saveClassArray  = {
            // begin gov.va.med.br.bo
            gov.va.med.br.bo.AddressBO.class,
            gov.va.med.br.bo.AdmissionBO.class,
            gov.va.med.br.bo.BO.class,
            gov.va.med.br.bo.CodeBO.class,
            gov.va.med.br.bo.CreateModifyBO.class,
            gov.va.med.br.bo.EyeDiagnosisListBO.class,
            gov.va.med.br.bo.EyeExamBO.class,
            gov.va.med.br.bo.FinancialInfoBO.class,
            gov.va.med.br.bo.GeneralHealthBO.class,
            gov.va.med.br.bo.NotesBO.class,
            gov.va.med.br.bo.OccularHealthBO.class,
            gov.va.med.br.bo.PersonBO.class,
            gov.va.med.br.bo.TypedCodeBO.class,
            gov.va.med.br.bo.VistAnnualReviewBO.class,
            gov.va.med.br.bo.WorkEducationBO.class,
            gov.va.med.br.bo.YesNoUnknownBO.class,
            // end gov.va.med.br.bo
            
            // begin gov.va.med.br.dto
            gov.va.med.br.dto.AddressDTO.class,
            gov.va.med.br.dto.AdmissionDTO.class,
            gov.va.med.br.dto.AdtDTO.class,
            gov.va.med.br.dto.AssessmentTrainingEncounterDTO.class,
            gov.va.med.br.dto.BaseDTO.class,
            gov.va.med.br.dto.BenefitsChecklistDTO.class,
            gov.va.med.br.dto.BRInstitutionDTO.class,
            gov.va.med.br.dto.BrosWorkLoadReportDTO.class,
            gov.va.med.br.dto.CodeDTO.class,
            gov.va.med.br.dto.DataMigrationDTO.class,
            gov.va.med.br.dto.DependentDTO.class,
            gov.va.med.br.dto.DTOUtil.class,
            gov.va.med.br.dto.EncounterDTO.class,
            gov.va.med.br.dto.EyeExamDTO.class,
            gov.va.med.br.dto.InstitutionDTO.class,
            gov.va.med.br.dto.LetterDTO.class,
            gov.va.med.br.dto.LowVisionPatientDTO.class,
            gov.va.med.br.dto.NotesDTO.class,
            gov.va.med.br.dto.NotificationDTO.class,
            gov.va.med.br.dto.PatientAddedDTO.class,
            gov.va.med.br.dto.PatientAndHomeInstitutionDTO.class,
            gov.va.med.br.dto.PatientDemographicResponseAddressDTO.class,
            gov.va.med.br.dto.PatientDemographicResponseDTO.class,
            gov.va.med.br.dto.PatientDivisionDTO.class,
            gov.va.med.br.dto.PatientDTO.class,
            gov.va.med.br.dto.PatientIdentifierDTO.class,
            gov.va.med.br.dto.PatientSearchDTO.class,
            gov.va.med.br.dto.PatientSearchResultDTO.class,
            gov.va.med.br.dto.PCEEncounterDTO.class,
            gov.va.med.br.dto.PCEEncounterInterface.class,
            gov.va.med.br.dto.PCEProblemListDTO.class,
            gov.va.med.br.dto.PCEProgressNoteDTO.class,
            gov.va.med.br.dto.PCEProgressNoteInterface.class,
            gov.va.med.br.dto.PCETiuDocumentTypeDTO.class,
            gov.va.med.br.dto.PCEVisitDTO.class,
            gov.va.med.br.dto.PCEVisitLocationDTO.class,
            gov.va.med.br.dto.PCEVisitLocationsQueryDTO.class,
            gov.va.med.br.dto.PCEVisitQueryDTO.class,
            gov.va.med.br.dto.QuestionDTO.class,
            gov.va.med.br.dto.RatedDisabilityDTO.class,
            gov.va.med.br.dto.ReferralBaseDTO.class,
            gov.va.med.br.dto.ReferralDTO.class,
            gov.va.med.br.dto.ReferralSearchCriteriaDTO.class,
            gov.va.med.br.dto.ReferralStatusCodeDTO.class,
            gov.va.med.br.dto.ReferralStatusDTO.class,
            gov.va.med.br.dto.ReferralTypeDTO.class,
            gov.va.med.br.dto.ReviewAnswerDTO.class,
            gov.va.med.br.dto.ReviewCodeAnswerDTO.class,
            gov.va.med.br.dto.ReviewDateAnswerDTO.class,
            gov.va.med.br.dto.ReviewDTO.class,
            gov.va.med.br.dto.ReviewHeaderDTO.class,
            gov.va.med.br.dto.ReviewQuestionDTO.class,
            gov.va.med.br.dto.ReviewSectionDTO.class,
            gov.va.med.br.dto.ReviewTaskDTO.class,
            gov.va.med.br.dto.ReviewTextAnswerDTO.class,
            gov.va.med.br.dto.RoleDTO.class,
            gov.va.med.br.dto.SemiAnnualReportDTO.class,
            gov.va.med.br.dto.StateDTO.class,
            gov.va.med.br.dto.TestDTO.class,
            gov.va.med.br.dto.TIUNoteEntryDTO.class,
            gov.va.med.br.dto.TrainingDTO.class,
            gov.va.med.br.dto.TrainingGoalCodeDTO.class,
            gov.va.med.br.dto.TrainingPhaseTotalDTO.class,
            gov.va.med.br.dto.TrainingSubjectTotalDTO.class,
            gov.va.med.br.dto.UserDTO.class,
            gov.va.med.br.dto.ValidCodesDTO.class,
            gov.va.med.br.dto.VistAnnualReviewDTO.class,
            gov.va.med.br.dto.VistRosterSummaryDTO.class,
            gov.va.med.br.dto.WaitlistSearchCriteriaDTO.class,
            gov.va.med.br.dto.WaitListSummaryDTO.class,
            // end gov.va.med.br.dto
            
            // begin gov.va.med.term.access.readonly
            gov.va.med.term.access.readonly.ReadonlyInstitution.class,
            gov.va.med.term.access.readonly.ReadonlyInstitution.Key.class,
            gov.va.med.term.access.readonly.ReadonlyAddress.class,
            // end gov.va.med.term.access.readonly

            // begin java classes
            Array.class,
            Enum.class,
            Object.class,
            Class.class,
            String.class,
            Number.class,
            Double.class,
            Long.class,
            Integer.class,
            Boolean.class,
            List.class,
            Timestamp.class,
            Date.class,
            ArrayList.class,
            Map.class,
            HashMap.class,
            LinkedHashMap.class,
            java.util.Date.class,
            Collection.class,
            HashSet.class,
            Set.class,
            SimpleDateFormat.class,
            BigDecimal.class,
            BigInteger.class,
            gov.va.med.term.access.types.Day.class,
            // end java classes
            };

       
    /**
     * Wraps the array with Arrays.asList, which copies nothing: each call returns a new fixed-size
     * view over the same static array. Calling add or remove on the result throws
     * UnsupportedOperationException, while set writes through and changes the allowed classes for
     * every later caller.
     */
    public static List<Class<?>> getList() {
        // An empty array would give an empty list, and the stream would then reject every class
        // outside its built-in bypass groups.
        return Arrays.asList(saveClassArray); 
    }    
}
