package util.reflection.exception;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utilidades relacionadas a classes.
 */
public class ClassUtils {

    /**
     * Procura a classe cujo nome é passado como parâmetro de maneira case insensitive, verificando no arquivo jar ou no diretório do pacote.
     * @param classLoader ClassLoader que será usado para procurar a classe e o pacote
     * @param basePackage Pacote onde será buscada a classe
     * @param className Nome da classe que será buscada
     * @return Classe encontrada, ou null se não encontrada.
     * @throws ClassNotFoundException
     * @throws IOException
     * @throws URISyntaxException
     */
    public static Class<?> findClassByCaseInsensitiveName(ClassLoader classLoader, String basePackage, String className) throws ClassNotFoundException, IOException, URISyntaxException {

        // getResource takes a slash path, so the dots become slashes. If the package is not on the
        // classpath, the URL is null and no class can be found.
        URL packageUrl = classLoader.getResource(basePackage.replace(".", "/"));
        if (packageUrl == null) {
            return null;
        }
        // Inside a jar the URL file reads like "file:/x/lib.jar!/a/b". Group 1 is the jar's URL
        // and group 2 the path inside it.
        Matcher matcher = Pattern.compile("(file:/.*?.jar)!(.*)").matcher(packageUrl.getFile());
        if (matcher.find()) {
            String jarFileUrl = matcher.group(1);
            return findClassByCaseInsensitiveNameInJar(classLoader, basePackage, new File(new URI(jarFileUrl)), className);
        } else {
            // Outside a jar, the URL is the package folder; toURI decodes escapes such as %20.
            File packageFolder = new File(packageUrl.toURI());
            return findClassByCaseInsensitiveNameInDirectory(classLoader, basePackage, packageFolder, className);
        }
    }

    /**
     * Retorna a classe do jar
     * @param classLoader
     * @param basePackage
     * @param jarFilePath
     * @param className
     * @return
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static Class<?> findClassByCaseInsensitiveNameInJar(ClassLoader classLoader, String basePackage, File jarFilePath, String className) throws IOException, ClassNotFoundException {

        JarFile jarFile = new JarFile(jarFilePath);
        String packagePath = basePackage.replace(".", "/");
        // Matches the class at any depth under the package. For package "a.b" and name "foo", both
        // "a/b/Foo.class" and "a/b/x/FOO.class" match.
        String patternString = Pattern.quote(packagePath) + ".*/" + className + "\\.class";
        Pattern pattern = Pattern.compile(patternString, Pattern.CASE_INSENSITIVE);
        // The first matching entry, in jar order, wins.
        ArrayList<JarEntry> entries = Collections.list(jarFile.entries());
        jarFile.close();
        for (JarEntry entry : entries) {
            Matcher matcher = pattern.matcher(entry.getName());
            if (matcher.matches()) {
                // Turns "a/b/Foo.class" into "a.b.Foo", keeping the real casing.
                String fullClassName = entry.getName().replace("/", ".").replace(".class", "");
                return Class.forName(fullClassName, true, classLoader);
            }
        }

        return null;
    }

    /**
     * Retorna a classe trocando o package pois está no diretorio
     * @param classLoader
     * @param packageName
     * @param packageFolder
     * @param className
     * @return
     * @throws ClassNotFoundException
     */
    private static Class<?> findClassByCaseInsensitiveNameInDirectory(ClassLoader classLoader, String packageName, File packageFolder, String className) throws ClassNotFoundException {
        // Depth first: a subfolder is searched fully before the entries listed after it.
        for (File file : packageFolder.listFiles()) {
            if (file.getName().equalsIgnoreCase(className + ".class")) {
                // The file name keeps its on-disk casing, so the class name matches the real one.
                String fullClassName = packageName + "." + file.getName().replace(".class", "");
                return Class.forName(fullClassName, true, classLoader);
            }
            if (file.isDirectory()) {
                String subPackageName = packageName + "." + file.getName();
                Class<?> foundClass = findClassByCaseInsensitiveNameInDirectory(classLoader, subPackageName, file, className);
                if (foundClass != null) {
                    return foundClass;
                }
            }
        }

        return null;
    }

    /**
     * Retorna todos os campos de uma classes
     * @param type
     * @return
     */
    public static List<Field> getAllDeclaredFields(Class<?> type) {

        List<Field> fields = new ArrayList<>();
        Class<?> currentClass = type;
        // A do-while so the given class is always read. Its own fields come first, then each
        // superclass's, up to Object.
        do {
            for (Field field : currentClass.getDeclaredFields()) {
                fields.add(field);
            }
            currentClass = currentClass.getSuperclass();
        } while (currentClass != null);

        return fields;
    }
}
