// Build step run by Maven (antrun) before compiling: unpacks the AAR dependencies, compiles the app's and
// the libraries' resources with Debian's aapt2 into target/app.ap_, keeps the ids of the project's own
// R.java (stable ids), generates the libraries' R classes, and writes Robolectric's test_config.properties.
// Usage: java buildtool/AndroidRes.java <target dir> <framework-res.apk>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every step runs from main in a fixed order, and the paths it reads, such as src/main/res and the
 * manifest, are relative, so it must be started from the project directory.
 */
public class AndroidRes {
    /**
     * The absolute build directory. main sets it first because unpack resolves its cache folder
     * against it.
     */
    static Path target;

    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]).toAbsolutePath();
        String framework = args[1];
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        // Both lists hold paths joined by the platform path separator. An AAR that is also on the
        // main list is removed from the test list, so it is unpacked only once, into classes.
        List<String> mainAars = readList(target.resolve("aars-main.txt"));
        List<String> testOnly = new ArrayList<>(readList(target.resolve("aars-test.txt")));
        testOnly.removeAll(mainAars);

        List<Path> resZips = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (String aar : mainAars) {
            Path dir = unpack(Paths.get(aar), classes);
            Path res = dir.resolve("res");
            // A library with no resource files adds neither a compiled zip nor its package to the
            // link, but its classes are still unpacked.
            if (Files.isDirectory(res) && !isEmpty(res)) {
                Path zip = target.resolve("res-libs").resolve(dir.getFileName() + ".zip");
                // The compiled library zip is kept between runs and compiled only when it is
                // absent.
                if (!Files.exists(zip)) {
                    Files.createDirectories(zip.getParent());
                    run("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString());
                }
                resZips.add(zip);
                // Its manifest package goes to --extra-packages below, so the link also writes an
                // R class under that package.
                packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
            }
        }
        for (String aar : testOnly) unpack(Paths.get(aar), testClasses);

        Path appZip = target.resolve("res-app.zip");
        Files.deleteIfExists(appZip);
        run("aapt2", "compile", "--dir", "src/main/res", "-o", appZip.toString());
        Path ids = target.resolve("stable-ids.txt");
        // The stable ids pin each resource the project defines to the number in the project's
        // R.java, so that file agrees with the resource table linked below.
        Files.writeString(ids, stableIds(Paths.get("src/main/java/com/evlaza/egy_exc/R.java"), Paths.get("src/main/res")));

        Path gen = target.resolve("generated-sources/r");
        // Cleared before the link so that R classes for libraries no longer on the list do not
        // stay behind.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = target.resolve("app.ap_");
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-I", framework, "-o", apk.toString(),
                "--manifest", "src/main/AndroidManifest.xml", "--java", gen.toString(), "--stable-ids", ids.toString(),
                "--auto-add-overlay", "--extra-packages", String.join(":", packages), "-A", "src/main/assets"));
        // With overlays the last one wins: libraries nearest the app (first in resolution order) go last, the app after them.
        for (int i = resZips.size() - 1; i >= 0; i--) { link.add("-R"); link.add(resZips.get(i).toString()); }
        link.add("-R"); link.add(appZip.toString());
        run(link.toArray(new String[0]));
        // The project's own R.java is the app's R class; aapt2's copy is discarded.
        Files.deleteIfExists(gen.resolve("com/evlaza/egy_exc/R.java"));

        // Placed under test-classes so the file sits on the test classpath at the path Robolectric
        // looks up. The paths inside are absolute, so tests do not depend on the working
        // directory.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + apk + "\nandroid_custom_package=com.evlaza.egy_exc\n");
    }

    static List<String> readList(Path file) throws IOException {
        // Trimming drops the trailing newline, and a blank file yields an empty list.
        String text = Files.readString(file).trim();
        return text.isEmpty() ? List.of() : List.of(text.split(File.pathSeparator));
    }

    /** Unzips an AAR under target/aar and puts its classes.jar and libs/*.jar classes into {@code classesDir}. */
    static Path unpack(Path aar, Path classesDir) throws IOException {
        // The cache folder is named after the AAR without its .aar suffix, so foo.aar unpacks to
        // target/aar/foo. An existing folder is not unzipped again.
        Path dir = target.resolve("aar").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
        if (!Files.exists(dir)) unzip(Files.newInputStream(aar), dir, n -> true);
        try (Stream<Path> jars = Files.walk(dir)) {
            // Every .jar anywhere in the unpacked tree is merged into classesDir, and with
            // REPLACE_EXISTING the jar walked last wins a clash. The filter reads as kotlin_module
            // OR (class AND not under META-INF).
            for (Path jar : jars.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList()))
                unzip(Files.newInputStream(jar), classesDir, n -> n.endsWith(".kotlin_module") || n.endsWith(".class") && !n.startsWith("META-INF"));
        }
        return dir;
    }

    static void unzip(InputStream in, Path to, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            // Each getNextEntry positions the stream at that entry's data, and Files.copy stops at
            // the entry's end, so one stream serves every file.
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = to.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /** One line a resource the project defines, with the id R.java gives it; R.java fields with no resource are skipped. */
    static String stableIds(Path rJava, Path res) throws IOException {
        Set<String> defined = definedResources(res);
        StringBuilder out = new StringBuilder();
        String type = null;
        // A line such as "public static final class string {" sets the current resource type. The
        // field lines after it then supply the name and a decimal id.
        Pattern cls = Pattern.compile("class (\\w+) \\{"), field = Pattern.compile("int (\\w+) = (\\d+);");
        for (String line : Files.readAllLines(rJava)) {
            Matcher c = cls.matcher(line), f = field.matcher(line);
            if (c.find()) type = c.group(1);
            else if (f.find() && !type.equals("R")) {
                String key = type + "/" + f.group(1);
                // R.java uses underscores where resource names have dots, so style/Theme.App is
                // matched through the key style/Theme_App but written with its dots.
                Optional<String> name = defined.stream().filter(d -> d.replace('.', '_').equals(key)).findFirst();
                if (name.isPresent())
                    out.append("com.evlaza.egy_exc:").append(name.get()).append(" = 0x")
                       .append(Integer.toHexString(Integer.parseInt(f.group(2)))).append('\n');
            }
        }
        return out.toString();
    }

    /** "type/name" of every resource under res: files, values entries, and ids made with @+id/. */
    static Set<String> definedResources(Path res) throws IOException {
        Set<String> names = new HashSet<>();
        Pattern value = Pattern.compile("<(string-array|integer-array|array|string|color|dimen|style|attr|bool|integer|plurals|item type=\"(\\w+)\")\\s[^>]*?name=\"([^\"]+)\"");
        Pattern newId = Pattern.compile("@\\+id/(\\w+)");
        try (Stream<Path> files = Files.walk(res)) {
            for (Path p : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The type is the folder name before its first dash: drawable-hdpi gives drawable,
                // and values-ar gives values.
                String dirType = p.getParent().getFileName().toString().split("-")[0];
                String fileName = p.getFileName().toString();
                // A file resource is named by the text before its first dot, so icon.9.png gives
                // drawable/icon.
                if (!dirType.equals("values")) names.add(dirType + "/" + fileName.substring(0, fileName.indexOf('.')));
                if (!fileName.endsWith(".xml")) continue;
                String text = Files.readString(p);
                for (Matcher m = newId.matcher(text); m.find(); ) names.add("id/" + m.group(1));
                if (!dirType.equals("values")) continue;
                for (Matcher m = value.matcher(text); m.find(); ) {
                    // An item tag takes its type attribute, and other tags take their tag name, so
                    // a string-array named a gives array/a. The pattern needs whitespace right
                    // after the tag name.
                    String t = m.group(2) != null ? m.group(2) : m.group(1);
                    if (t.endsWith("array")) t = "array";
                    names.add(t + "/" + m.group(3));
                }
            }
        }
        return names;
    }

    static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.noneMatch(Files::isRegularFile); }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts each child before its parent, so every folder is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void run(String... cmd) throws IOException, InterruptedException {
        // aapt2 output goes straight to the build console, and any non-zero exit aborts the step
        // with the full command line.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }
}
