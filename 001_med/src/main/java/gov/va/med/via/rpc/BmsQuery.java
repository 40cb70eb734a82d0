/*
 * Turns an RPC name and a positional array of argument values into a parameter map for that call.
 * The constructor fills the shared static rpcMap with the ordered parameter names each RPC
 * constant takes. getQuery then pairs those names with the caller's values by position and passes
 * each pair through setHashMap, which reformats some identifiers before storing them in the
 * hashMap field. A BmsQuery must be constructed before getQuery runs, and each call starts a fresh
 * map.
 */
package gov.va.med.via.rpc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

public class BmsQuery 
{
	public enum  RPC 
	{
		GETPATIENT					,
		GETWARDLOCATIONS 			,
		LISTBEDSWITCH   			,
		LISTHOSPITALLOCATIONS		,
		LISTSPECIALTY	,
		LISTWARDLOCATION		,
		LISTFACILITYMOVEMENTTYPE	    ,
		LISTFACILITYTREATINGSPECIALTY	,
		LISTMASMOVEMENTTRANSACTIONTYPE,
		LISTMEDICALCENTERDIVISION	,
		LISTORDERABLEITEM	 		,
		LISTORDERSTATUS	    		,
		LISTADMITTEDPATIENTSFORUPDATE,
		LISTADMITTEDPATIENTS    ,
		LISTNEWPERSON,
		LISTCANCELORDERS,
		LISTPATIENTMOVEMENTSBYADMISSION,
		LISTSCHEDULEDADMISSION,
		LISTPATIENTBYSSN,
		LISTPATIENT,
		LISTPATIENTAPPOINTMENT,
		LISTPATIENTMOVEMENT,
		GETPATIENTMOVEMENT,
		LISTROOMBED,
		LISTCLINICAPPOINTMENTS,
		LISTORDERS,
		LISTORDERACTIONS,
		GETACTIVITY,
	}
	
	/**
	 * Static and rebuilt by every constructor call, so all instances share the most recently built
	 * table; the order of each list is the order in which args must be given.
	 */
	public static EnumMap<RPC,ArrayList<String>> rpcMap;
	
	/**
	 * Returns a map holding "PATH" set to the RPC name plus one entry per parameter name. RPCcall
	 * must exactly match an RPC constant or valueOf throws IllegalArgumentException. With fewer
	 * args than names an ArrayIndexOutOfBoundsException is thrown, and extra args are ignored.
	 * Example: LISTADMITTEDPATIENTS with {"a","b","c"} gives TO=a, MAX=b, FROM=c.
	 */
	public HashMap<Object, Object> getQuery(String RPCcall, String args[])
	{
		 // setHashMap writes into this field, so reassigning it here keeps entries from a previous
		 // call out of the result.
		 hashMap=new HashMap<Object, Object>();
		 hashMap.put("PATH", RPCcall);
		 List<String> list =new ArrayList<String>();
		 list=rpcMap.get(RPC.valueOf(RPCcall));
		 int icnt=0;
		 for (String item:list)
		 {
			 setHashMap(item,args[icnt]);
			 icnt++;
		 }
		  
		
		return hashMap;
	}
	
	
	public BmsQuery()
     {
       rpcMap=new EnumMap<RPC,ArrayList<String>>(RPC.class);
       
       rpcMap.put(RPC.GETPATIENT,new ArrayList<String>(Arrays.asList("IENS")));
       rpcMap.put(RPC.GETWARDLOCATIONS,new ArrayList<String>(Arrays.asList("IENS")));
       
       rpcMap.put(RPC.LISTBEDSWITCH,new ArrayList<String>(Arrays.asList("IENS")));
       rpcMap.put(RPC.LISTCANCELORDERS,new ArrayList<String>(Arrays.asList("IENS")));
       
       rpcMap.put(RPC.LISTADMITTEDPATIENTS,new ArrayList<String>(Arrays.asList("TO","MAX","FROM")));
      
       rpcMap.put(RPC.LISTROOMBED,new ArrayList<String>(Arrays.asList("IENSM","FROM","MAX")));
       rpcMap.put(RPC.LISTADMITTEDPATIENTSFORUPDATE,new ArrayList<String>(Arrays.asList("FROM","MAX")));
		 
		 rpcMap.put(RPC.LISTHOSPITALLOCATIONS,new ArrayList<String>(Arrays.asList("IENSM","FROM","MAX")));
		 rpcMap.put(RPC.LISTSPECIALTY,new ArrayList<String>(Arrays.asList("IENSM","FROM","MAX")));
		 rpcMap.put(RPC.LISTWARDLOCATION,new ArrayList<String>(Arrays.asList("IENSM","FROM","MAX")));
		 rpcMap.put(RPC.LISTFACILITYMOVEMENTTYPE,new ArrayList<String>(Arrays.asList("IENSM","FROM","MAX")));
		 rpcMap.put(RPC.LISTFACILITYTREATINGSPECIALTY,new ArrayList<String>(Arrays.asList("IENSM","FROM","MAX")));
		 rpcMap.put(RPC.LISTMASMOVEMENTTRANSACTIONTYPE,new ArrayList<String>(Arrays.asList("FROM","MAX")));
		 rpcMap.put(RPC.LISTMEDICALCENTERDIVISION,new ArrayList<String>(Arrays.asList("IENSM","FROM","MAX")));
		 rpcMap.put(RPC.LISTORDERABLEITEM,new ArrayList<String>(Arrays.asList("FROM","MAX")));
		 rpcMap.put(RPC.LISTORDERSTATUS,new ArrayList<String>(Arrays.asList("IENSM","FROM","MAX")));
		 rpcMap.put(RPC.LISTNEWPERSON,new ArrayList<String>(Arrays.asList("IENSM","SDATE","EDATE","MAX","FROM")));
		 rpcMap.put(RPC.LISTPATIENTMOVEMENTSBYADMISSION,new ArrayList<String>(Arrays.asList("PATIEN")));
		 rpcMap.put(RPC.LISTSCHEDULEDADMISSION,new ArrayList<String>(Arrays.asList("PATIEN","SDATE","EDATE","MAX","FROM")));
		 rpcMap.put(RPC.LISTPATIENTBYSSN,new ArrayList<String>(Arrays.asList("SSN")));
		 rpcMap.put(RPC.LISTPATIENT,new ArrayList<String>(Arrays.asList("IENS","SDATE","EDATE","MAX","FROM")));
		 rpcMap.put(RPC.LISTCLINICAPPOINTMENTS,new ArrayList<String>(Arrays.asList("IENSB","SDATE","EDATE","MAX","FROM")));
		 rpcMap.put(RPC.LISTPATIENTAPPOINTMENT,new ArrayList<String>(Arrays.asList("IENSB","MAX","SDATE","EDATE","CLNIEN","FROM")));
		 rpcMap.put(RPC.LISTORDERS,new ArrayList<String>(Arrays.asList("ORDIEN","PIEN","SDATE","EDATE","VALUE","MAX","FROM")));
		 rpcMap.put(RPC.LISTORDERACTIONS,new ArrayList<String>(Arrays.asList("ORDIEN","IENSB","SDATE","EDATE","VALUE","MAX","FROM")));
		 rpcMap.put(RPC.LISTPATIENTMOVEMENT,new ArrayList<String>(Arrays.asList("PATIEN","SDATE","EDATE","MOVDATE","LASTEDT","MAX","FROM")));
		 rpcMap.put(RPC.GETPATIENTMOVEMENT,new ArrayList<String>(Arrays.asList("IENS","MOVTYPE","PATIEN","MOVDATE")));
		 rpcMap.put(RPC.GETACTIVITY,new ArrayList<String>(Arrays.asList("FROM","TO")));
		
     }
	
	/**
	 * Stores one value and maps identifier-style names onto the single "IENS" key: IENSM is stored
	 * as given, IENSB is wrapped in commas ("5" becomes ",5,"), and IENS gets a trailing comma
	 * ("5" becomes "5,"); an empty value stays empty. A null value throws NullPointerException for
	 * these names and PIEN, but is stored unchanged by the default branch.
	 */
	private void setHashMap(String Ndx, String val)
	{
		switch (Ndx)
		{
		case "IENSM":
		{	hashMap.put("IENS", val.length()>0?val:"");
		break;}
		
		case "PIEN":
		{	hashMap.put("PIEN", val.length()>0?val:"");
		break;}
	     
		case "IENSB":
           {
			hashMap.put("IENS", val.length()>0?","+val+",":"");
           	  break;
           }		
		case "IENS":
		{	hashMap.put("IENS", val.length()>0?val+",":"");
		break;}
         
		default :
		hashMap.put(Ndx, val); 
		}
	}
		   
	
				
	HashMap<Object, Object> hashMap ;

}
