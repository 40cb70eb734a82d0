/*
 * Looks up a country by its three-letter code and copies each of its states into a StateDTO
 * holding the state's name and postal name.
 */
package gov.va.med.br.dao;

import gov.va.med.br.dto.StateDTO;
import gov.va.med.term.access.Country;
import gov.va.med.term.access.State;

public class StandardDataServiceDAO
{

    public static StateDTO[] getStatesByCountryCode(String countryCode)
    {
        Country countryByCode = Country.factory.obtainByAlpha3Code(countryCode);
        State[] states = countryByCode.getStates();
        int stateCount = states.length;
        // The result array has the same length and order as the country's states; a country with
        // no states gives an empty array.
        StateDTO[] stateDTO = new StateDTO[stateCount];
        for( int i=0; i<stateCount; i++ )
        {
            stateDTO[i] = new StateDTO( states[i].getName(), states[i].getPostalName() );
        }
        return stateDTO;
    }

}
