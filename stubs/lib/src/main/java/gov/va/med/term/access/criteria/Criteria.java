/*
 * Replacement of an outside library (the standard-data service's client, TERM) for this
 * project's build: not the real library. Written from the calls the project makes; its data is
 * the small file gov/va/med/term/access/standard-data.xml shipped beside it.
 */
package gov.va.med.term.access.criteria;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

/**
 * A condition on the objects a factory finds: Equal on a property, Or and And of conditions.
 */
public abstract class Criteria {

	/** whether the candidate meets this condition */
	public abstract boolean matches(Object candidate);

	/**
	 * The property (read by its getter: "facilityType" by getFacilityType(), "isActive" by
	 * isActive()) equals the value.
	 */
	public static class Equal extends Criteria {

		private final String property;
		private final Object value;

		public Equal(String property, Object value) {
			this.property = property;
			this.value = value;
		}

		@Override
		public boolean matches(Object candidate) {
			String cap = Character.toUpperCase(property.charAt(0)) + property.substring(1);
			for (String getter : new String[] { property, "get" + cap, "is" + cap }) {
				Method m;
				try {
					m = candidate.getClass().getMethod(getter);
				} catch (NoSuchMethodException e) {
					continue;
				}
				try {
					return Objects.equals(value, m.invoke(candidate));
				} catch (IllegalAccessException | InvocationTargetException e) {
					throw new IllegalStateException("Cannot read " + property + " of " + candidate, e);
				}
			}
			throw new IllegalArgumentException(candidate.getClass().getName() + " has no property " + property);
		}
	}

	/** at least one of the conditions holds */
	public static class Or extends Criteria {

		private final Criteria[] criteria;

		public Or(Criteria... criteria) {
			this.criteria = criteria;
		}

		@Override
		public boolean matches(Object candidate) {
			for (Criteria c : criteria) {
				if (c.matches(candidate)) {
					return true;
				}
			}
			return false;
		}
	}

	/** every condition holds */
	public static class And extends Criteria {

		private final Criteria[] criteria;

		public And(Criteria... criteria) {
			this.criteria = criteria;
		}

		@Override
		public boolean matches(Object candidate) {
			for (Criteria c : criteria) {
				if (!c.matches(candidate)) {
					return false;
				}
			}
			return true;
		}
	}
}
