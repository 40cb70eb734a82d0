/*
 * Builds one section, one task and two questions, and checks that completeness rolls up from the
 * answers to the task, the section and the review.
 */
package gov.va.med.br.dto;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ReviewDTOTest {

	@Test
	public void reviewIsCompleteOnlyWhenEveryQuestionHasAValue() {
		ReviewDTO review = new ReviewDTO(5L);
		ReviewSectionDTO section = new ReviewSectionDTO(10L, "Vision", 1);
		ReviewTaskDTO task = new ReviewTaskDTO(20L, "Reading", 1);
		ReviewQuestionDTO text = new ReviewQuestionDTO(30L, 1, "TEXT", "Comments?");
		ReviewQuestionDTO code = new ReviewQuestionDTO(31L, 2, "CODE", "Frequency?");
		review.addSection(section);
		section.addTask(task);
		task.addQuestion(text);
		task.addQuestion(code);
		assertSame(section, review.getSectionByKey(10L));
		assertSame(task, section.getTaskByKey(20L));

		// An empty text answer counts as no answer and holds back every level above it, while the
		// code answer counts as complete at once.
		text.setAnswer(new ReviewTextAnswerDTO(0L, ""));
		code.setAnswer(new ReviewCodeAnswerDTO(0L, 4L, "Daily"));
		assertFalse(review.isComplete());
		assertFalse(section.isComplete());
		assertTrue(code.isComplete());

		text.setAnswer(new ReviewTextAnswerDTO(0L, "reads large print"));
		assertTrue(task.isComplete());
		assertTrue(review.isComplete());
	}
}
