package gov.va.med.br.security;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.List;

/**
 * ObjectInputStream that only deserializes classes from a given white list.
 *
 */
public class SafeObjectInputStream extends ObjectInputStream  {

    private List<Class<?>> safeClasses = null;
    
    /**
     * The list is kept as given, not copied. A null list makes every class that is not exempt fail
     * with NullPointerException.
     */
    public SafeObjectInputStream(InputStream in, List<Class<?>> safeClasses) throws IOException {
        super(in);
        this.safeClasses = safeClasses;
    }
       
    /** 
     * Override of ObjectInputStream.resolveClass(...) to ensure that only white listed 
     * classes are deserialized. 
     */
    @Override
    protected final Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        // Resolving first means an unknown class fails with ClassNotFoundException before the
        // whitelist is checked.
        Class<?> clazz = super.resolveClass(desc);
    
        // for simplicity, we allow primitives, arrays, enums, and JDK lists for all applications
        if (clazz.isPrimitive() || clazz.isArray() || Enum.class.isAssignableFrom(clazz) || isPlatformList(clazz)) {
            return clazz;
        }
        else if (!safeClasses.contains(clazz)) {
            throw new SecurityException("Security Violation while deserializing - invalid class: " + clazz);
        } else {
            return clazz;
        }
    }

    /**
     * Lists are allowed only when they are provided by the JDK itself.
     */
    private static boolean isPlatformList(Class<?> clazz) {
        // A null class loader means the bootstrap loader. So only JDK lists pass here, and an
        // application List class must be on the whitelist.
        return List.class.isAssignableFrom(clazz) && clazz.getClassLoader() == null;
    }
}
