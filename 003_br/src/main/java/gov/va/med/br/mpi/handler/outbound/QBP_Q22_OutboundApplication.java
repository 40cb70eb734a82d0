package gov.va.med.br.mpi.handler.outbound;

import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.parser.PipeParser;

import gov.va.med.br.mpi.exception.MPIException;
import gov.va.med.br.mpi.properties.MPIProperties;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Builds a QBP^Q22 "find candidates" query for one patient as pipe-delimited MSH, QPD and RCP
 * segments, then parses the text into a HAPI Message. Separators and the MSH routing values come
 * from MPIProperties, so a missing key fails the build.
 */
public class QBP_Q22_OutboundApplication extends 
   DefaultOutboundApplication 
{
    // Instance variables.
    private String dfn = null; // VistA DFN
    private String stationNo = null; // VistA station number

    // Create a QBP OutboundApplication object.
    public QBP_Q22_OutboundApplication(String dfn, String stationNo) 
       throws MPIException 
    {
        // Not checked here; a null dfn or stationNo is appended as the text "null" inside QPD-3.
        this.dfn = dfn; // VistA DFN
        this.stationNo = stationNo;
    }

    /**
     * The append order below is the field order. Every empty field still needs its own FLD_SEP, so
     * removing one shifts every later field left. Segments end with "\r"; the RCP segment gets no
     * trailing terminator.
     */
    public Message buildMessage() 
       throws MPIException 
    {
        Message message = null;
        try
        {
            // Set up constants
            final String FLD_SEP = MPIProperties.getProperty("FIELD_SEPARATOR");
            // Each separator should be one character, because the parser reads MSH-1 and MSH-2 by
            // position.
            final String COMP_SEP = MPIProperties.getProperty("COMPONENT_SEPARATOR");
            final String REPT_SEP = MPIProperties.getProperty("REPETITION_SEPARATOR");
            final String SUB_COMP_SEP = MPIProperties.getProperty("SUB_COMPONENT_SEPARATOR");
            // MSH-2 order is component, repetition, escape, subcomponent, with the escape
            // character fixed as backslash. With ^, ~ and & configured this gives "^~\&".
            final String ENC_CHAR = COMP_SEP + REPT_SEP + "\\" + SUB_COMP_SEP;
            // Gives 14 digits of local time followed by the zone offset, such as "-0500".
            final String DT_FORMAT = "yyyyMMddHHmmssZ";
            // Read once so that only one timestamp is used for MSH-7.
            final Date currentDateTime = new Date();
            // A new formatter is made on each call, so no SimpleDateFormat instance is shared
            // between threads.
            final SimpleDateFormat sdf = new SimpleDateFormat(DT_FORMAT);
            // Fetched once because MSH-10 and QPD-2 must carry the same value for the reply to be
            // matched to this query.
            final String MSG_CTRL_ID = getControlId();

            // MSH SEGMENT SETUP
            // Sending Application (#03) (R)
            final String SEND_APP = MPIProperties.getProperty("SENDING_APPLICATION");
            // Sending Facility (#04) (R)
            final String SEND_FACL_NMSPCE_ID =
                MPIProperties.getProperty("SENDING_FACILITY_NAMESPACE_ID");
            final String SEND_FACL_UNIV_ID = MPIProperties.getProperty("SENDING_FACILITY_UNIV_ID");
            final String SEND_FACL_UNIV_ID_TYPE =
                MPIProperties.getProperty("SENDING_FACILITY_UNIV_ID_TYPE");
            // Receiving Application (#05) (R)
            final String RECV_APP = MPIProperties.getProperty("RECEIVING_APPLICATION");
            // Receiving Facility (#06) (R)
            final String RECV_APP_FACL_NMSPCE_ID =
                MPIProperties.getProperty("RECEIVING_FACILITY_NAMESPACE_ID");
            final String RECV_APP_FACL_UNIV_ID =
                MPIProperties.getProperty("RECEIVING_FACILITY_UNIV_ID");
            final String RECV_APP_FACILITY_UNIV_ID_TYPE =
                MPIProperties.getProperty("RECEIVING_FACILITY_UNIV_ID_TYPE");
            // Message Version
            final String messageVersion = MPIProperties.getProperty("LISTENER_MESSAGE_VERSION");
            // Processing ID
            final String processingMode = MPIProperties.getProperty("LISTENER_PROCESSING_MODE");

            // MSG SEGMENT SETUP
            // Message Type (#09) (MAX LENGTH: 15) (R)
            // -Message Code
            final String MSG_TYPE = "QBP";
            // -Trigger Event
            final String MSG_TRIG_EVNT = "Q22";
            // -Message Structure - Field not used
            // Accept Acknowledgment Type (#15) (MAX LENGTH: 2) (R)
            final String ACCPT_ACK_TYPE = "AL";
            // Application Acknowledgment Type (#16) (MAX LENGTH: 2) (R)
            final String APP_ACK_TYPE = "AL";
            // Message Profile Identifier (#21) (MAX LENGTH: 427) - Field not used

            // QPD SEGMENT SETUP
            // Message Query Name (#01) (MAX LENGTH: 425) (R)
            // -Identifier
            final String QPD_IDENT = "Q22";
            // -Text
            final String QPD_TXT = "FIND CANDIDATES";
            // -Name of Coding System
            final String QPD_NM_OF_CODING_SYS = "HL72.4";
            // Query Tag (#02) (MAX LENGTH: 32) (RE)
            // First two are used for identification.
            // Remaining parameters are the id and facility to get data from.

            // RCP SEGMENT SETUP
            // Query Priority (#01) (MAX LENGTH: 1) (R)
            final String RCP_QRY_PRIOR = "I";
            // Quantity Limited Request (#02) (MAX LENGTH: 10) (O)
            // -Quantity
            // This method limits to one (matching records).
            final String RCP_QTY_LTD_REQ = "1";
            // -Units
            final String RCP_QTY_LTD_REQ_UNITS = "RD";
            // Response Modality (#03)
            final String RCP_RES_MODALITY_ID = "R";
            // Modify Indicator (#05)
            final String RCP_MODIFY_IND = "N";

            // 500 is only the starting capacity; the builder grows if the configured values are
            // longer.
            final StringBuilder sbf = new StringBuilder(500);

            // Message Header Segment (MSH)
            // -- MSH-1.x - No Formatting
            // -- MSH-2.x - No Formatting
            sbf.append("MSH" + FLD_SEP + ENC_CHAR + FLD_SEP);

            // -- MSH-3 Sending Application (R)
            // -- MSH-4.1 Namespace ID
            // -- MSH-4.2 Universal ID
            // -- MSH-4.3 Universal ID Type
            sbf.append(SEND_APP + FLD_SEP + SEND_FACL_NMSPCE_ID + COMP_SEP + SEND_FACL_UNIV_ID
                + COMP_SEP + SEND_FACL_UNIV_ID_TYPE + FLD_SEP);

            // -- MSH-5 Receiving Application (R)
            // -- MSH-6.1 Namespace ID
            // -- MSH-6.2 Universal ID
            // -- MSH-6.3 Universal ID Type
            sbf.append(RECV_APP + FLD_SEP + RECV_APP_FACL_NMSPCE_ID + COMP_SEP
                + RECV_APP_FACL_UNIV_ID + COMP_SEP + RECV_APP_FACILITY_UNIV_ID_TYPE + FLD_SEP);

            // -- MSH-7 Date/Time (R)
            // -- MSH-8 Security, not used
            sbf
                .append(sdf.format(currentDateTime) + FLD_SEP + FLD_SEP);

            // -- MSH-9 Message Type (#09) (MAX LENGTH: 15) (R)
            // -- -- MSH-9.1 Message Code
            // -- -- MSH-9.2 Trigger Event
            sbf.append(MSG_TYPE + COMP_SEP + MSG_TRIG_EVNT + FLD_SEP);

            // -- MSH-10 Message Control ID (#10) (MAX LENGTH: 20) (R)
            // -- MSH-11 Processing ID (#11) (MAX LENGTH: 3) (R)
            // -- MSH-12 Version ID (#12) (MAX LENGTH: 60) (R)
            // -- MSH-13 Sequence Number (#13) (MAX LENGTH: 15)
            // -- MSH-14 Continuation Pointer (#14) (MAX LENGTH: 180)
            // -- MSH-15 Accept Acknowledgment Type (#15) (MAX LENGTH: 2) (R)
            // -- MSH-16 Application Acknowledgment Type (#16) (MAX LENGTH: 2) (R)
            sbf.append(MSG_CTRL_ID + FLD_SEP + processingMode + FLD_SEP + messageVersion + FLD_SEP
                + FLD_SEP + FLD_SEP + ACCPT_ACK_TYPE + FLD_SEP + APP_ACK_TYPE + FLD_SEP);

            // ---------------------------------------------------------------------------------
            // QPD setup

            // Add segment terminator.
            sbf.append("\r");

            // Query Parameter Definition Segment (QPD)
            // -- QPD-1 Message Query Name (#01) (MAX LENGTH: 425) (R)
            // -- -- QPD-1.1 Identifier
            // -- -- QPD-1.2 Text
            // -- -- QPD-1.3 Name of Coding System
            sbf.append("QPD" + FLD_SEP + QPD_IDENT + COMP_SEP + QPD_TXT + COMP_SEP
                + QPD_NM_OF_CODING_SYS + FLD_SEP);

            // -- QPD-2 Query Tag (32)
            // Repeats the MSH-10 Message Control ID.
            sbf.append(MSG_CTRL_ID + FLD_SEP);

            // -- QPD-3 Parameter 1
            sbf.append("@PID.3.1" + COMP_SEP + dfn + REPT_SEP);

            // -- QPD-3 Parameter 2, not used
            sbf.append("@PID.3.2" + COMP_SEP + "\"\"" + REPT_SEP);

            // -- QPD-3 Parameter 3, not used
            sbf.append("@PID.3.3" + COMP_SEP + "\"\"" + REPT_SEP);

            // -- QPD-3 Parameter 4, Assigning Authority (USVHA&&0363)
            sbf.append("@PID.3.4" + COMP_SEP + "USVHA" + SUB_COMP_SEP + SUB_COMP_SEP + "0363"
                + REPT_SEP);

            // -- QPD-3 Parameter 5, Identifier Type Code
            sbf.append("@PID.3.5" + COMP_SEP + "PI" + REPT_SEP);

            // -- QPD-3 Parameter 6, Assigning Facility
            sbf.append("@PID.3.6" + COMP_SEP + "VA FACILITY ID" + SUB_COMP_SEP + stationNo
                + SUB_COMP_SEP + "L" + FLD_SEP);

            // -- QPD-4
            sbf.append("VHA MPI" + FLD_SEP);

            // -- QPD-5
            sbf.append("1.0" + FLD_SEP);

            // -- QPD-6
            sbf.append("BT");

            // Add segment terminator.
            sbf.append("\r");

            // ---------------------------------------------------------------------------------
            // RCP setup

            // Response Control Parameter Segment (RCP)
            // -- RCP-1 Query Priority (#01) (MAX LENGTH: 1) (R)
            // -- RCP-2 Quantity Limited Request (#02) (MAX LENGTH: 10) (O)
            // -- -- RCP-2.1 Quantity
            // -- -- RCP-2.2 Units
            sbf.append("RCP" + FLD_SEP + RCP_QRY_PRIOR + FLD_SEP + RCP_QTY_LTD_REQ + COMP_SEP
                + RCP_QTY_LTD_REQ_UNITS + FLD_SEP);

            // -- RCP-3 Response Modality
            // R real time,
            // B bolus,
            // T time-initiated
            sbf.append(RCP_RES_MODALITY_ID + FLD_SEP);

            // -- RCP-4 Execution and Delivery Time
            // Not used.
            sbf.append(FLD_SEP);

            // -- RCP-5 Modify Indicator
            sbf.append(RCP_MODIFY_IND + FLD_SEP);

            // HAPI picks the model class from MSH-12 (LISTENER_MESSAGE_VERSION), so an unsupported
            // version or malformed text fails here.
            final PipeParser parser = new PipeParser();
            message = parser.parse(sbf.toString());
        }
        catch (final Exception e)
        {
            // Any failure, whether a missing property, a null control id or a parse error, reaches
            // the caller as an MPIException wrapping the cause.
            throw new MPIException(e);
        }

        return message;
    }
}
