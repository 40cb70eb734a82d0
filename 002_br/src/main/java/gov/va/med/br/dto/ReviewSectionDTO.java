package gov.va.med.br.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * A section of a review and its tasks, in the order added. The section is complete when all its
 * tasks are.
 */
public class ReviewSectionDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long key;
	private String title;
	private int orderInReview;
	private long createdBy = 0;
	private Date createdDate = null;
	private List<ReviewTaskDTO> tasks = new ArrayList<ReviewTaskDTO>();

	public ReviewSectionDTO(long key, String title, int orderInReview) {
		this.key = key;
		this.title = title;
		this.orderInReview = orderInReview;
	}

	public long getKey() {
		return key;
	}

	public String getTitle() {
		return title;
	}

	public int getOrderInReview() {
		return orderInReview;
	}

	public void setCreatedBy(long createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public Collection<ReviewTaskDTO> getTasks() {
		return tasks;
	}

	/**
	 * @return the task with the given key, or null
	 */
	public ReviewTaskDTO getTaskByKey(long taskKey) {
		for (ReviewTaskDTO task : tasks) {
			if (task != null && task.getKey() == taskKey) {
				return task;
			}
		}
		return null;
	}

	public void addTask(ReviewTaskDTO task) {
		tasks.add(task);
	}

	public boolean isComplete() {
		for (ReviewTaskDTO task : tasks) {
			if (task != null && !task.isComplete()) {
				return false;
			}
		}
		return true;
	}
}
