package gov.va.med.br.clinical.services.generated.vdif;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

/**
 * The port loads every class ObjectFactory names into one context; the match/select messages
 * VDIFServiceManager exchanges must survive a marshal/unmarshal through it.
 */
public class VDIFJaxbTest {

	@Test
	public void matchMessagesRoundTripThroughObjectFactoryContext() throws Exception {
		JAXBContext ctx = JAXBContext.newInstance(ObjectFactory.class);
		ObjectFactory of = new ObjectFactory();

		QueryBean queryBean = of.createQueryBean();
		queryBean.setTarget("SMITH");
		Match match = of.createMatch();
		match.setQueryBean(queryBean);
		assertEquals("SMITH", roundTrip(ctx, match, Match.class).getQueryBean().getTarget());

		PatientTO patient = of.createPatientTO();
		patient.setLocalPid("100845");
		patient.setDob("19500214");
		ArrayOfpatientTOPatientTO patients = of.createArrayOfpatientTOPatientTO();
		patients.getPatientTO().add(patient);
		TaggedPatientArray array = of.createTaggedPatientArray();
		array.setPatients(patients);
		MatchResponse response = of.createMatchResponse();
		response.setTaggedPatientArray(array);
		PatientTO back = roundTrip(ctx, response, MatchResponse.class).getTaggedPatientArray().getPatients().getPatientTO().get(0);
		assertEquals("100845", back.getLocalPid());
		assertEquals("19500214", back.getDob());
	}

	private static <T> T roundTrip(JAXBContext ctx, T message, Class<T> type) throws Exception {
		StringWriter xml = new StringWriter();
		ctx.createMarshaller().marshal(message, xml);
		return type.cast(ctx.createUnmarshaller().unmarshal(new StringReader(xml.toString())));
	}
}
