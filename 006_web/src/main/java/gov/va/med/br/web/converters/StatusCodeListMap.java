package gov.va.med.br.web.converters;

import gov.va.med.br.dto.ReferralStatusCodeDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/** 
 * StatusCodeList Name/Value Hash Map contains a key of the 
 * REFERRAL_STATUS_CD.DESCRIPTION and an ArrayList of
 * REFERRAL_STATUS_CD.REFERRAL_STATUS_CD_ID business keys.  	
 */
public class StatusCodeListMap
{
	/**
	 * Several status codes can share one description, so each description keeps the list of all
	 * their keys in the order they were added.
	 */
	HashMap<String,ArrayList<Long>> map = new HashMap<String,ArrayList<Long>>();
	
	public String[] getStatusCodeNames()
	{
		// Return keys of all unique status code values.
		Set<String> nameSet = map.keySet();	
		// Names come back in HashMap iteration order, not in the order they were added.
		return nameSet.toArray( new String[nameSet.size()] );
	}
	
	
	/**
	 * @param statusCodeName
	 * @return Array of all Status Code Values that have the same Name.
	 */
	public long[] getStatusCodeList(String statusCodeName)
	{
		// A name with no entry gives this empty array, never null.
		long[] codeListArray = new long[0];		
		ArrayList<?> codeList = (ArrayList<?>)map.get(statusCodeName);
		if (codeList == null) return codeListArray;
		codeListArray = new long[codeList.size()];
		int i = 0;
		for (Iterator<?> it = codeList.iterator();it.hasNext();)
		{
			Long longObj = (Long)it.next();
			codeListArray[i] = longObj.longValue();
			i += 1;
		}		
		return codeListArray;
	}
	
	
	public void setStatusCodes(ReferralStatusCodeDTO[] statusCodes)
	{
		// Clearing first means the map holds only the codes from this call; codes that share a
		// description are appended to that description's list.
		map.clear();
		for (int i=0; i < statusCodes.length; i++)
		{
			addStatusCodeValue(statusCodes[i].getDescription(), statusCodes[i].getKey());
		}
	}
	
	public void addStatusCodeValue(String statusCodeName, long statusCodeValue)	
	{
		ArrayList<Long> statusCodeValueList = null;
		if (map.containsKey(statusCodeName))
		{
			statusCodeValueList = map.get(statusCodeName);
		}
		else
		{
			statusCodeValueList = new ArrayList<Long>();
			map.put(statusCodeName, statusCodeValueList);
		}
		statusCodeValueList.add(new Long(statusCodeValue));
	}
}
