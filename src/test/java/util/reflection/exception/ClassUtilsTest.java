/*
 * Checks ClassUtils on the test classpath: a class is found by its simple name in any letter case,
 * in a package folder or its subfolders, in the Hibernate library, and under a path with spaces,
 * while unknown names or packages give null; declared fields must list the class's own before its
 * superclass's.
 */
package util.reflection.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hibernate.impl.SessionFactoryImpl;
import org.junit.Test;

import util.teste.GeradorDeSenhas;

public class ClassUtilsTest {

    /**
     * Static, so no hidden outer-instance field joins the declared ints in the listing.
     */
    static class Base {
        int inherited;
    }

    static class Sub extends Base {
        int own;
    }

    private final ClassLoader loader = getClass().getClassLoader();

    /**
     * Searching "util" yields a class of util.reflection.exception, so lookup must descend into
     * subpackages.
     */
    @Test
    public void findsClassInAnyCaseThroughSubpackageFolderAndInJar() throws Exception {
        // target/test-classes comes first on the classpath, so "util" is the tests' folder.
        assertEquals(ClassUtilsTest.class, ClassUtils.findClassByCaseInsensitiveName(loader, "util", "CLASSUTILSTEST"));
        assertEquals(SessionFactoryImpl.class,
                ClassUtils.findClassByCaseInsensitiveName(loader, "org.hibernate.impl", "sessionfactoryimpl"));
    }

    @Test
    public void findsClassInFolderWhosePathHasASpace() throws Exception {
        Path folder = Files.createTempDirectory("classes com espaco").resolve("util/teste");
        Files.createDirectories(folder);
        Files.copy(Paths.get(GeradorDeSenhas.class.getResource("GeradorDeSenhas.class").toURI()),
                folder.resolve("GeradorDeSenhas.class"));
        URL root = folder.getParent().getParent().toUri().toURL();
        // With a null parent only the bootstrap loader sits above, so the class can come only from
        // the spaced folder; names are compared since this Class object differs from the test
        // loader's.
        try (URLClassLoader spaced = new URLClassLoader(new URL[] {root}, null)) {
            assertEquals(GeradorDeSenhas.class.getName(),
                    ClassUtils.findClassByCaseInsensitiveName(spaced, "util.teste", "geradordesenhas").getName());
        }
    }

    @Test
    public void returnsNullForUnknownNameInFolderOrJarAndForUnknownPackage() throws Exception {
        assertNull(ClassUtils.findClassByCaseInsensitiveName(loader, "util", "NaoExiste"));
        assertNull(ClassUtils.findClassByCaseInsensitiveName(loader, "org.hibernate.impl", "NaoExiste"));
        // A package with no classpath entry must also give null.
        assertNull(ClassUtils.findClassByCaseInsensitiveName(loader, "nao.existe", "Classe"));
    }

    @Test
    public void getAllDeclaredFieldsListsOwnFieldsThenSuperclasses() {
        List<String> names = new ArrayList<>();
        for (Field field : ClassUtils.getAllDeclaredFields(Sub.class)) {
            names.add(field.getName());
        }
        assertEquals(Arrays.asList("own", "inherited"), names);
    }
}
