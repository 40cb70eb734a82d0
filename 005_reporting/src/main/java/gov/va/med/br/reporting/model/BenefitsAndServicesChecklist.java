package gov.va.med.br.reporting.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The benefits and services checklist of one patient: the patient's header fields, whether current
 * benefits exist, and every checklist question with the patient's answer (empty when unanswered).
 */
public class BenefitsAndServicesChecklist extends Patient {

	private String currentBenefitsExist;
	private List<Item> items = new ArrayList<Item>();

	public String getCurrentBenefitsExist() {
		return currentBenefitsExist;
	}

	public void setCurrentBenefitsExist(String currentBenefitsExist) {
		this.currentBenefitsExist = currentBenefitsExist;
	}

	public List<Item> getItems() {
		return items;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}

	/**
	 * One checklist question, the description of the answer code and the answer text.
	 */
	public static class Item {

		private String question;
		private String answer;
		private String comment;

		public String getQuestion() {
			return question;
		}

		public void setQuestion(String question) {
			this.question = question;
		}

		public String getAnswer() {
			return answer;
		}

		public void setAnswer(String answer) {
			this.answer = answer;
		}

		public String getComment() {
			return comment;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}
	}

}
