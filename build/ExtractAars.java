import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Maven puts no AAR on a class path, and Debian's aapt (API 29) can't read the AARs' resources as
 * they come. Two steps, for the AARs in a folder:
 * - {@code classes <aars> <out>}: puts each AAR's classes (classes.jar, libs/*.jar) into out,
 *   keeping META-INF/*.kotlin_module;
 * - {@code res <aars> <out> <framework-res.apk>}: puts each AAR's res/ into out/NAME/res, in the
 *   forms aapt reads (no macros, id tags as items, no attributes or resource folders newer than the
 *   framework it builds against, a styleable's newer android: attribute as a local one), and lists
 *   the AARs' packages in out/packages.txt, so that aapt
 *   makes each library's R and packs its resources with the app's, as an Android build does.
 */
public class ExtractAars {
    public static void main(String[] args) throws Exception {
        File[] aars = new File(args[1]).listFiles((d, n) -> n.endsWith(".aar"));
        if (aars == null) return;
        Path out = Paths.get(args[2]);
        if (args[0].equals("classes")) {
            for (File aar : aars) {
                eachEntry(aar, (n, zip) -> {
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(new ZipInputStream(new ByteArrayInputStream(zip.readAllBytes())), out);
                    }
                });
            }
            return;
        }
        Set<String> packages = new TreeSet<>();
        for (File aar : aars) {
            Path dir = out.resolve(aar.getName().replace(".aar", ""));
            eachEntry(aar, (n, zip) -> {
                if (n.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) packages.add(m.group(1));
                } else if (n.startsWith("res/") && !n.endsWith("/") && !tooNew(n)) {
                    Path p = dir.resolve(n);
                    Files.createDirectories(p.getParent());
                    Files.copy(zip, p, StandardCopyOption.REPLACE_EXISTING);
                }
            });
        }
        Files.createDirectories(out);
        Files.writeString(out.resolve("packages.txt"), String.join(":", packages));
        fixForAapt(out, frameworkAttrs(args[3]));
    }

    interface EntryAction { void accept(String name, ZipInputStream zip) throws IOException; }

    static void eachEntry(File zipFile, EntryAction action) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) action.accept(e.getName(), zip);
        }
    }

    static void unjar(ZipInputStream jar, Path out) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module"))) continue;
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            Files.copy(jar, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** A resource folder for API 30 or later, which the API 29 framework can't resolve. */
    static boolean tooNew(String entry) {
        Matcher m = Pattern.compile("-v(\\d+)").matcher(entry.split("/")[1]);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    /** The android: attributes that the framework aapt builds against declares. */
    static Set<String> frameworkAttrs(String frameworkApk) throws IOException, InterruptedException {
        Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkApk).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        Matcher m = Pattern.compile("android:attr/(\\w+)").matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) attrs.add(m.group(1));
        p.waitFor();
        return attrs;
    }

    static void fixForAapt(Path out, Set<String> fw) throws IOException {
        List<Path> xml;
        try (Stream<Path> s = Files.walk(out)) {
            xml = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path p : xml) {
            Matcher m = macro.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Function<Matcher, String> known = m -> fw.contains(m.group(1)) ? m.group() : "";
        // A styleable's android: attribute that the framework lacks becomes a local one of the same
        // R field name (Styleable_android_name), which the library's code reads and finds unset.
        Set<String> newer = new TreeSet<>();
        for (Path p : xml) {
            String s = Files.readString(p), o = s;
            s = macro.matcher(s).replaceAll("");
            for (int i = 0; i < 3; i++) s = replace(s, "@macro/([\\w.]+)", m -> macros.getOrDefault(m.group(1), m.group()));
            s = s.replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]*)\"", "<attr name=\"$1\"");
            s = s.replaceAll("<attr name=\"(android:[^\"]*)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            s = replace(s, "<attr name=\"android:(\\w+)\"\\s*/>", m -> {
                if (fw.contains(m.group(1))) return m.group();
                newer.add(m.group(1));
                return "<attr name=\"android_" + m.group(1) + "\"/>";
            });
            s = replace(s, "(?s)\\s*<item name=\"android:(\\w+)\"[^>]*>.*?</item>", known);
            s = replace(s, "\\s*<item name=\"android:(\\w+)\"[^>]*/>", known);
            s = replace(s, "\\s+android:(\\w+)=\"[^\"]*\"", known);
            s = replace(s, "\\?android:(?:attr/)?(\\w+)", m -> fw.contains(m.group(1)) ? m.group() : "@null");
            if (p.getParent().getFileName().toString().startsWith("layout")) s = s.replace("\"@id/", "\"@+id/");
            if (!s.equals(o)) Files.writeString(p, s);
        }
        Path attrs = out.resolve("android-attrs/res/values/attrs.xml");
        Files.createDirectories(attrs.getParent());
        Files.writeString(attrs, newer.stream().map(n -> "  <attr name=\"android_" + n
            + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n")
            .collect(Collectors.joining("", "<resources>\n", "</resources>\n")));
    }

    static String replace(String s, String regex, Function<Matcher, String> with) {
        Matcher m = Pattern.compile(regex).matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(with.apply(m)));
        return m.appendTail(b).toString();
    }
}
