/*
 * Defines classes from raw class-file bytes while keeping a fixed set of existing classes shared.
 * A static table maps each listed class's name to its Class, and loadClass answers from it before
 * normal parent delegation, so defined code links against the same Class objects as the caller.
 * The default constructor picks a parent that can see dg.a_2. The method c reports whether a class
 * comes from a loader outside this loader's chain.
 */
package xg;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.ProtectionDomain;
import java.util.HashMap;
import java.util.Map;

/**
 * Creates classes from a byte array containing class file data.
 */
public class a_2 extends ClassLoader {

    /**
     * Name to Class for the preloaded list, read by loadClass.
     */
    public static Map b;
    /**
     * Protection domain of this class, given to every class defined through a.
     */
    public static ProtectionDomain a;

    static {
        a_2.b = new HashMap();

        // doPrivileged lets the lookup run with this class's permissions when a security manager
        // restricts getProtectionDomain.
        a_2.a = (ProtectionDomain) AccessController.doPrivileged(new PrivilegedAction() {

            @Override
            public Object run() {
                return a_2.class.getProtectionDomain();
            }
        });
        // Classes handed out directly instead of being delegated to the parent
        Class[] preloadedClass = new Class[] {
                dg.a_2.class, dg.e_2.class, dg.b_2.class, dg.f_2.class, dg.c_2.class,
                dg.d_2.class, dg.g_2.class, dg.h_2.class, dg.i_2.class, dg.j_2.class,
                dg.l_2.class, c_2.class, i_2.class, d_2.class, e_2.class,
                g_2.class, f_2.class, rg.c0_2.class, rg.k_2.class, rg.u0_2.class,
                rg.o0_2.class, rg.i_2.class, rg.x0_2.class, rg.s0_2.class, rg.o_2.class,
                rg.m_2.class, rg.n0_2.class, rg.f_2.class, rg.t_2.class, rg.y_2.class,
                rg.g0_2.class, rg.i0_2.class, rg.e_2.class, rg.y0_2.class, rg.l0_2.class,
                rg.m0_2.class, rg.q0_2.class, og.m_2.class, kg.i_2.class, kg.a_2.class,
                kg.c_2.class, kg.d_2.class, kg.h_2.class, kg.g_2.class, kg.j_2.class,
                kg.b_2.class, kg.f_2.class, kg.e_2.class, og.d_2.class, og.r_2.class,
                og.i_2.class, og.h_2.class, og.j_2.class, rg.r_2.class, og.k_2.class,
                og.f_2.class
        };
        int i = 0;

        for (int length = preloadedClass.length; i < length; ++i) {
            Class clazz = preloadedClass[i];

            a_2.b.put(clazz.getName(), clazz);
        }
    }

    public a_2() {
        super(b());
    }

    public a_2(ClassLoader parent) {
        super(parent);
    }

    public static ClassLoader b() {
        ClassLoader parent = Thread.currentThread().getContextClassLoader();

        // Determine if the supplied ClassLoader can 'see' our classes.
        if (null != parent) {
            try {
                // Probes visibility by loading dg.a_2; a ClassNotFoundException means the context
                // loader is unsuitable and is ignored.
                parent.loadClass(dg.a_2.class.getName());
                return parent;
            }
            catch (ClassNotFoundException cnfe) {
                ;
            }
        }
        // Fall back to the ClassLoader that loaded dg.a_2
        return dg.a_2.class.getClassLoader();
    }

    public Class a(String name, byte[] bytes, int off, int len) {
        return defineClass(name, bytes, off, len, a_2.a);
    }

    public boolean c(Class clazz) {
        ClassLoader defining = clazz.getClassLoader();

        if (defining == null) {
            return false;
        }

        // A null (bootstrap) loader, or any loader on the path from this loader up through its
        // parents, gives false. For example, a class defined here returns false, and one from an
        // unrelated sibling loader returns true.
        for (ClassLoader loader = this; loader != null; loader = loader.getParent()) {
            if (loader == defining) {
                return false;
            }
        }

        return true;
    }

    @Override
    public Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Preloaded names skip resolve and parent delegation entirely.
        Class clazz = (Class) a_2.b.get(name);

        if (clazz != null) {
            return clazz;
        }
        return super.loadClass(name, resolve);
    }
}
