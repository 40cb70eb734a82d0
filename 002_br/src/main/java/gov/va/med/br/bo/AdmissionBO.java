/*
 * Holds one admission or movement entry as plain strings. Each getter replaces a null field with
 * "" and stores that back, so the field is non-null once it has been read. The setters and the
 * constructor accept null, and clear() resets every field to "".
 */
package gov.va.med.br.bo;

public final class AdmissionBO implements BO
{
	private String internalFMDate = "";
	private String locationIEN = "";
	private String locationName = "";
	private String typeOfMove = "";
	private String movementLocation = "";
	private String tiuda = "";

	public AdmissionBO()
	{
	}

	/**
	 * Routes each argument through its setter, so null values are kept until a getter or clear()
	 * replaces them.
	 */
	public AdmissionBO(String internalFMDate, String locationIEN, String locationName, String typeOfMove, String movementLocation, String tiuda)
	{
		setInternalFMDate(internalFMDate);
		setLocationIEN(locationIEN);
		setLocationName(locationName);
		setTypeOfMove(typeOfMove);
		setMovementLocation(movementLocation);
		setTiuda(tiuda);
	}

	public String getInternalFMDate()
	{
		if (internalFMDate == null)
			internalFMDate = "";
		return internalFMDate;
	}

	public void setInternalFMDate(String internalFMDate)
	{
		this.internalFMDate = internalFMDate;
	}

	public String getLocationIEN()
	{
		if (locationIEN == null)
			locationIEN = "";
		return locationIEN;
	}

	public void setLocationIEN(String locationIEN)
	{
		this.locationIEN = locationIEN;
	}

	public String getLocationName()
	{
		if (locationName == null)
			locationName = "";
		return locationName;
	}

	public void setLocationName(String locationName)
	{
		this.locationName = locationName;
	}

	public String getMovementLocation()
	{
		if (movementLocation == null)
			movementLocation = "";
		return movementLocation;
	}

	public void setMovementLocation(String movementLocation)
	{
		this.movementLocation = movementLocation;
	}

	public String getTiuda()
	{
		if (tiuda == null)
			tiuda = "";
		return tiuda;
	}

	public void setTiuda(String tiuda)
	{
		this.tiuda = tiuda;
	}

	public String getTypeOfMove()
	{
		if (typeOfMove == null)
			typeOfMove = "";
		return typeOfMove;
	}

	public void setTypeOfMove(String typeOfMove)
	{
		this.typeOfMove = typeOfMove;
	}

	/**
	 * Restores the same empty-string state a new instance starts with.
	 */
	@Override
	public void clear()
	{
		internalFMDate = "";
		locationIEN = "";
		locationName = "";
		typeOfMove = "";
		movementLocation = "";
		tiuda = "";
	}
}
