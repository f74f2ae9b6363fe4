/*
 * AarPrep: the Android part of the plain-Maven build (no Gradle, no Android SDK).
 * Run by exec-maven-plugin with the JDK's single-file source launcher:
 *   java build-tools/AarPrep.java key=value ...
 *
 * 1. For every AAR in the main list (maven-dependency-plugin:build-classpath output):
 *    classes.jar and libs/*.jar are unpacked into target/classes, res/ is copied
 *    (without qualifier dirs newer than the framework aapt links against), assets merged.
 *    AARs only in the test list get their classes unpacked into target/test-classes.
 * 2. Hand-kept R.java files under src/main/java (e.g. androidx/cardview/R.java) are read:
 *    their ids are pinned with a generated public.xml and no R is generated for that package.
 * 3. aapt (v1, Debian) links app res + library res into a resource apk (-F), the app R.java (-J)
 *    and R.txt; library R classes are then written from each AAR's R.txt with the final ids.
 * 4. com/android/tools/test_config.properties is written for Robolectric (binary resources).
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * All state lives in static fields (opt, frameworkApi, unpacked, ResFix's parser and transformer),
 * so the class handles one run per JVM. main must set opt and frameworkApi before any helper that
 * reads them runs.
 */
public class AarPrep {
    /**
     * Holds the parsed key=value arguments. A repeated key overwrites the earlier value, and req
     * is the only checked way to read a required key.
     */
    static Map<String, String> opt = new LinkedHashMap<>();
    /**
     * The API level that keepResDir compares version qualifiers against. It stays 0 until main
     * parses it, so unpacking or filtering res before that point would drop every vN directory.
     */
    static int frameworkApi;

    /**
     * Runs the phases strictly in order, because each one reads files the previous one wrote: the
     * unpacked res feeds ResFix, the pinned values feed aapt, and aapt's R.txt feeds the library R
     * classes. Any failure throws and stops the build.
     */
    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // The split is at the first '=' only, so a value may itself contain '='. An argument
            // without '=' gives index -1 and makes substring throw.
            int i = a.indexOf('=');
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        long t0 = System.currentTimeMillis();
        // Falls back to 29 when no frameworkApi option is given. This must match the framework jar
        // named by "framework", or keepResDir drops the wrong directories.
        frameworkApi = Integer.parseInt(opt.getOrDefault("frameworkApi", "29"));
        // Checked before anything is deleted, so a missing framework leaves the previous run's
        // output untouched.
        if (!Files.isRegularFile(Paths.get(req("framework"))))
            throw new IllegalStateException(req("framework") + " is missing: run setup-debian.sh (apt-get install aapt android-framework-res)");
        Path work = Paths.get(req("work"));
        Path classes = Paths.get(req("classes"));
        Path testClasses = Paths.get(req("testClasses"));
        Path genSrc = Paths.get(req("genSrc"));
        Path javaSrc = Paths.get(req("javaSrc"));
        // Only the generated trees are wiped. classes and testClasses are not wiped, because they
        // may hold other output; the AAR classes inside them are removed through the
        // unpacked-*.txt lists instead.
        deleteTree(work.resolve("res"));
        deleteTree(work.resolve("assets"));
        deleteTree(genSrc);
        Files.createDirectories(work);
        Files.createDirectories(genSrc);
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);

        List<Path> mainAars = readPathList(Paths.get(req("aars")));
        List<Path> testAars = readPathList(Paths.get(req("testAars")));
        // An AAR on both classpaths is treated as main only, by Path equality. testAars then holds
        // just the test-only ones reported in the summary.
        testAars.removeAll(mainAars);

        // ---- 1. unpack AARs (class files unpacked by the previous run are removed first)
        removeListed(work.resolve("unpacked-main.txt"), classes);
        // Both lists from the previous run must be consumed before the new ones are written below,
        // or classes from an AAR that was removed would stay on the classpath.
        removeListed(work.resolve("unpacked-test.txt"), testClasses);
        List<Lib> libs = new ArrayList<>();
        int n = 0;
        // The zero-padded index, e.g. "000-core" and "001-core", keeps two AARs with the same file
        // name in separate res and asset directories. libs stays in Maven's order.
        for (Path aar : mainAars) libs.add(unpack(aar, String.format("%03d", n++), work, classes));
        // unpacked has collected every entry unzipJar wrote for the main AARs. Clearing it after
        // writing keeps the test list limited to test-only classes.
        Files.write(work.resolve("unpacked-main.txt"), unpacked);
        unpacked.clear();
        for (Path aar : testAars) unpackClassesOnly(aar, testClasses);
        Files.write(work.resolve("unpacked-test.txt"), unpacked);

        // ---- 2. hand-kept R classes
        List<HandR> handKept = new ArrayList<>();
        // Every file named R.java anywhere under javaSrc counts as hand-kept, whatever its
        // package.
        if (Files.isDirectory(javaSrc)) {
            try (Stream<Path> s = Files.walk(javaSrc)) {
                for (Path p : s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList()))
                    handKept.add(HandR.parse(p));
            }
        }
        // These packages get no generated library R, because the hand-kept source already supplies
        // that class.
        Set<String> handKeptPkgs = handKept.stream().map(h -> h.pkg).collect(Collectors.toSet());

        // ---- manifest (uses-sdk added if missing, Gradle-style manifests have none)
        Path manifestIn = Paths.get(req("manifest"));
        // The manifest is edited as text, not XML, so its formatting and comments are copied
        // through unchanged.
        String manifest = new String(Files.readAllBytes(manifestIn), StandardCharsets.UTF_8);
        // attr returns the first package="..." found anywhere in the text, or null if there is
        // none.
        String appPkg = attr(manifest, "package");
        // The element is inserted right after the closing '>' of the opening manifest tag. For
        // example, <manifest package="a.b"> becomes <manifest package="a.b"> followed by a new
        // uses-sdk line, taking minSdk and targetSdk from the options.
        if (!manifest.contains("<uses-sdk")) {
            Matcher m = Pattern.compile("<manifest\\b[^>]*>").matcher(manifest);
            if (!m.find()) throw new IllegalStateException("no <manifest> in " + manifestIn);
            manifest = manifest.substring(0, m.end()) + "\n    <uses-sdk android:minSdkVersion=\"" + req("minSdk")
                    + "\" android:targetSdkVersion=\"" + req("targetSdk") + "\" />" + manifest.substring(m.end());
        }
        Path manifestOut = work.resolve("AndroidManifest.xml");
        Files.write(manifestOut, manifest.getBytes(StandardCharsets.UTF_8));

        // ---- assets: app first, then libraries (first one wins)
        Path assets = work.resolve("assets");
        // work/assets was deleted earlier, so it starts out empty.
        Files.createDirectories(assets);
        Path appAssets = Paths.get(req("assets"));
        // copyTree with overwrite=false never replaces an existing file. Because the app's assets
        // are copied first, they win, and among libraries the earliest in the list wins.
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets, false);
        for (Lib l : libs) if (Files.isDirectory(l.assets)) copyTree(l.assets, assets, false);

        // ---- res: app first (wins), then the AARs in Maven's order; aapt2-only syntax rewritten for aapt v1
        Path appRes = Paths.get(req("res"));
        List<Path> resDirs = new ArrayList<>();
        // The app res is copied rather than used in place, because ResFix rewrites files inside
        // every res dir and would otherwise edit the source tree. keepResDir applies the same
        // version filter that unpack uses.
        if (Files.isDirectory(appRes)) {
            Path appCopy = work.resolve("res/app");
            try (Stream<Path> s = Files.walk(appRes)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    if (!keepResDir(f.getParent().getFileName().toString())) continue;
                    Path t = appCopy.resolve(appRes.relativize(f).toString());
                    Files.createDirectories(t.getParent());
                    // Plain copy with no REPLACE_EXISTING option is enough, because work/res was
                    // deleted at the start of main.
                    Files.copy(f, t);
                }
            }
            resDirs.add(appCopy);
        }
        // l.res exists only if the AAR had at least one res file that survived keepResDir.
        for (Lib l : libs) if (Files.isDirectory(l.res)) resDirs.add(l.res);
        // ResFix needs the framework's public names to decide which android: attrs aapt can
        // resolve. It rewrites the app copy and the library dirs in place.
        ResFix.run(resDirs, frameworkPublic(req("framework"), opt.getOrDefault("aapt", "aapt")));
        Path pinned = work.resolve("res/pinned");   // generated values: ids.xml, public.xml (hand-kept ids)
        // ids.xml goes into the pinned dir, which is not part of resDirs, so ResFix never touches
        // it.
        writeIdsXml(resDirs, pinned);
        // public.xml is written only when some hand-kept R.java exists. Without one, aapt assigns
        // ids freely.
        if (!handKept.isEmpty()) writePublicXml(handKept, resDirs, pinned);

        // ---- 3. aapt
        Path apk = work.resolve("resources.ap_");
        // -J writes the app R.java into genSrc, and --output-text-symbols writes R.txt into the
        // work dir, where it is read back below. -f overwrites the previous resources.ap_.
        List<String> cmd = new ArrayList<>(Arrays.asList(opt.getOrDefault("aapt", "aapt"), "package", "-f",
                "--auto-add-overlay", "-0", "arsc",
                "-M", manifestOut.toString(), "-I", req("framework"),
                "-F", apk.toString(), "-J", genSrc.toString(), "--output-text-symbols", work.toString()));
        // aapt: the first -S wins over later ones; the app's res comes first
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        // Added after all other -S dirs, so ids.xml and public.xml sit in the base package that
        // the overlays are applied on.
        cmd.add("-S"); cmd.add(pinned.toString());   // last -S = aapt's base package
        // -A is passed only when some asset was copied, since an empty assets dir contributes
        // nothing.
        if (Files.list(assets).findAny().isPresent()) { cmd.add("-A"); cmd.add(assets.toString()); }
        // The exact command line is saved so a failing aapt run can be repeated by hand.
        Files.write(work.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes(StandardCharsets.UTF_8));
        run(cmd);

        // ---- library R classes from each AAR's R.txt, with the ids aapt gave
        Symbols all = Symbols.read(work.resolve("R.txt"));
        // writeLibraryR appends to this file, so it must be cleared before the loop or reports
        // from earlier runs would pile up.
        Files.deleteIfExists(work.resolve("missing-symbols.txt"));
        // Runs before any library R is written. A hand-kept id that aapt placed differently throws
        // and stops the build.
        for (HandR h : handKept) h.verify(all);
        Map<String, Lib> byPkg = new LinkedHashMap<>();   // AARs sharing a package get one R with all their symbols
        for (Lib l : libs) {
            // Skipped when the AAR has no manifest package, has no R.txt or an empty one, is
            // covered by a hand-kept R, or shares the app package whose R aapt already wrote
            // through -J.
            if (l.pkg == null || l.rTxt == null || l.rTxt.isEmpty() || handKeptPkgs.contains(l.pkg) || l.pkg.equals(appPkg)) continue;
            // The merged entry takes the name of the first AAR seen with that package, and that
            // name appears in the generated header.
            Lib m = byPkg.computeIfAbsent(l.pkg, k -> { Lib x = new Lib(); x.pkg = k; x.name = l.name; x.rTxt = new ArrayList<>(); return x; });
            // Symbols are deduplicated by "type/name", so the first AAR's entry for, e.g.,
            // color/primary is kept and later copies are ignored.
            Set<String> seen = m.rTxt.stream().map(s -> s[1] + "/" + s[2]).collect(Collectors.toSet());
            for (String[] s : l.rTxt) if (seen.add(s[1] + "/" + s[2])) m.rTxt.add(s);
        }
        int missingTotal = 0;
        // writeLibraryR returns how many symbols had no value in aapt's table. The total is only
        // reported, never treated as fatal.
        for (Lib l : byPkg.values()) missingTotal += writeLibraryR(l, all, genSrc);

        // ---- 4. Robolectric's build-system API file
        Properties p = new Properties();
        // Absolute paths are used so the properties file stays valid no matter which working
        // directory reads it.
        p.setProperty("android_merged_manifest", manifestOut.toAbsolutePath().toString());
        p.setProperty("android_merged_assets", assets.toAbsolutePath().toString());
        p.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        p.setProperty("android_custom_package", appPkg);
        // Written under testClasses so the file is found on the test classpath as a resource.
        Path props = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        try (OutputStream os = Files.newOutputStream(props)) { p.store(os, "written by build-tools/AarPrep.java"); }

        System.out.printf("AarPrep: %d AARs (%d test-only), %d res dirs, R for %d library packages, %d symbols not in the table, %d ms%n",
                libs.size(), testAars.size(), resDirs.size(), byPkg.size(), missingTotal, System.currentTimeMillis() - t0);
    }

    /**
     * Throws for any absent key, so a missing option fails with its name instead of a null path
     * later on.
     */
    static String req(String k) {
        String v = opt.get(k);
        if (v == null) throw new IllegalArgumentException("missing option " + k + "=");
        return v;
    }

    /**
     * A missing or blank file gives an empty list. Otherwise entries are split on the platform
     * path separator (':' on Linux), and blank entries are dropped.
     */
    static List<Path> readPathList(Path f) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(f)) return out;
        String s = new String(Files.readAllBytes(f), StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return out;
        for (String x : s.split(Pattern.quote(File.pathSeparator))) if (!x.trim().isEmpty()) out.add(Paths.get(x.trim()));
        return out;
    }

    // ------------------------------------------------------------------ AAR unpacking
    static class Lib {
        /**
         * pkg stays null when the AAR has no AndroidManifest.xml or no package attribute; main
         * then skips it when generating R classes.
         */
        String name, pkg;
        Path res, assets;
        /**
         * Stays null when the AAR has no R.txt, which main treats the same as an empty file.
         */
        List<String[]> rTxt;   // {kind, type, name} from the AAR's R.txt
    }

    /**
     * Reads the AAR once in entry order, routing each entry by its path. Classes go straight into
     * classes, res and assets into per-AAR dirs under work, and the manifest package and R.txt
     * symbols into the returned Lib.
     */
    static Lib unpack(Path aar, String idx, Path work, Path classes) throws IOException {
        Lib l = new Lib();
        l.name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        l.res = work.resolve("res/" + idx + "-" + l.name);
        l.assets = work.resolve("res-assets/" + idx + "-" + l.name);
        // Only the assets dir is cleared here. The res dir lives under work/res, which main
        // already deleted.
        deleteTree(l.assets);
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String en = e.getName();
                if (e.isDirectory()) continue;
                if (en.equals("AndroidManifest.xml")) {
                    l.pkg = attr(new String(readAll(z, e), StandardCharsets.UTF_8), "package");
                } else if (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"))) {
                    unzipJar(readAll(z, e), classes);
                } else if (en.equals("R.txt")) {
                    l.rTxt = new ArrayList<>();
                    // Each line is split on whitespace and only the first three fields are kept.
                    // For example, "int color foo 0x7f010000" becomes {int, color, foo}. The value
                    // is discarded because the ids come from this build's aapt run instead.
                    for (String line : new String(readAll(z, e), StandardCharsets.UTF_8).split("\n")) {
                        String[] f = line.trim().split("\\s+");
                        if (f.length >= 3) l.rTxt.add(new String[] {f[0], f[1], f[2]});
                    }
                } else if (en.startsWith("res/")) {
                    // rel drops the "res/" prefix. A file directly under res/ has no slash and is
                    // skipped, and a path such as values-v31/x.xml is skipped when 31 is above
                    // frameworkApi.
                    String rel = en.substring(4);
                    int slash = rel.indexOf('/');
                    if (slash < 0 || !keepResDir(rel.substring(0, slash))) continue;
                    Path out = l.res.resolve(rel);
                    Files.createDirectories(out.getParent());
                    Files.write(out, readAll(z, e));
                } else if (en.startsWith("assets/")) {
                    // The "assets/" prefix (7 characters) is stripped, so the AAR's asset layout
                    // is reproduced under l.assets.
                    Path out = l.assets.resolve(en.substring(7));
                    Files.createDirectories(out.getParent());
                    Files.write(out, readAll(z, e));
                }
            }
        }
        return l;
    }

    /**
     * Shared by unzipJar across all calls. main writes and clears it once after the main AARs and
     * again after the test AARs.
     */
    static List<String> unpacked = new ArrayList<>();

    /**
     * Deletes each listed relative path under dir, ignoring files that are already gone. Empty
     * directories are left in place.
     */
    static void removeListed(Path list, Path dir) throws IOException {
        if (!Files.exists(list)) return;
        for (String rel : Files.readAllLines(list, StandardCharsets.UTF_8)) if (!rel.isEmpty()) Files.deleteIfExists(dir.resolve(rel));
    }

    /**
     * Test-only AARs contribute classes only. Their res, assets and R.txt are not used.
     */
    static void unpackClassesOnly(Path aar, Path dest) throws IOException {
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String en = e.getName();
                if (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"))) unzipJar(readAll(z, e), dest);
            }
        }
    }

    /** Qualifier dirs for a newer platform than the one aapt links against are dropped (e.g. values-v31). */
    static boolean keepResDir(String dir) {
        // Each dash-separated qualifier is tested on its own, and only a whole "v<digits>" part
        // counts. With frameworkApi 29, "values-night-v31" is dropped, while "values-v29" and
        // "values-sw600dp" are kept.
        for (String q : dir.split("-")) {
            Matcher m = Pattern.compile("v(\\d+)").matcher(q);
            if (m.matches() && Integer.parseInt(m.group(1)) > frameworkApi) return false;
        }
        return true;
    }

    static void unzipJar(byte[] jar, Path dest) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String en = e.getName();
                // The jar manifest and module descriptors are left out so the jars do not clash
                // when merged into one directory.
                if (e.isDirectory() || en.equals("META-INF/MANIFEST.MF") || en.endsWith("module-info.class")) continue;
                // After normalization, any entry that would land outside dest, such as
                // "../x.class", is skipped.
                Path out = dest.resolve(en).normalize();
                if (!out.startsWith(dest)) continue;
                Files.createDirectories(out.getParent());
                // REPLACE_EXISTING lets a later jar overwrite a class written by an earlier one.
                // Copying from zin reads only the current entry.
                Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
                // The entry name is recorded as it appears in the jar, which is the path relative
                // to dest that removeListed deletes on the next run.
                unpacked.add(en);
            }
        }
    }

    /**
     * Reads one entry fully into memory. Callers use the bytes as text or hand them to unzipJar.
     */
    static byte[] readAll(ZipFile z, ZipEntry e) throws IOException {
        try (InputStream in = z.getInputStream(e)) {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            in.transferTo(bo);
            return bo.toByteArray();
        }
    }

    // ------------------------------------------------------------------ hand-kept R
    static class HandR {
        String pkg;
        Path file;
        /**
         * Keys use the same "type/name" form as Symbols.ints, so verify can look them up directly.
         */
        Map<String, Integer> ids = new LinkedHashMap<>();          // "color/cardview_light_background" -> id
        /**
         * Styleable index fields are kept apart from ids because R.txt lists them under type
         * styleable with plain indices rather than resource ids.
         */
        Map<String, Integer> styleableIdx = new LinkedHashMap<>(); // "CardView_cardElevation" -> 4
        Map<String, int[]> styleableArr = new LinkedHashMap<>();   // "CardView" -> {...}

        static HandR parse(Path f) throws IOException {
            HandR h = new HandR();
            h.file = f;
            String src = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
            // The first package declaration in the source gives the R package. A file with none
            // fails the build.
            Matcher pm = Pattern.compile("package\\s+([\\w.]+)\\s*;").matcher(src);
            if (!pm.find()) throw new IllegalStateException("no package in " + f);
            h.pkg = pm.group(1);
            // Every "class Name {" is found. Each nested class body is taken to run from its brace
            // up to the next class header, which works only while the R.java nests classes one
            // level deep.
            Matcher cm = Pattern.compile("class\\s+(\\w+)\\s*\\{").matcher(src);
            List<int[]> starts = new ArrayList<>();
            List<String> names = new ArrayList<>();
            while (cm.find()) { names.add(cm.group(1)); starts.add(new int[] {cm.end()}); }
            for (int i = 0; i < names.size(); i++) {
                String type = names.get(i);
                // The outer class R is skipped because it holds no fields of its own.
                if (type.equals("R")) continue;
                int end = i + 1 < names.size() ? starts.get(i + 1)[0] : src.length();
                String body = src.substring(starts.get(i)[0], end);
                // Integer.decode accepts both hex and decimal, so "0x7f040001" and "4" both parse.
                Matcher fm = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(-?\\w+)\\s*;").matcher(body);
                while (fm.find()) {
                    int v = Integer.decode(fm.group(2));
                    // Ints inside class styleable are indices into the styleable arrays. Ints in
                    // any other class are ids keyed as "type/field".
                    if (type.equals("styleable")) h.styleableIdx.put(fm.group(1), v);
                    else h.ids.put(type + "/" + fm.group(1), v);
                }
                // An array body is read up to the first '}', and "{}" gives an empty array. Arrays
                // are assumed to belong to styleable, which is the only class where R holds int[]
                // fields.
                Matcher am = Pattern.compile("int\\[\\]\\s+(\\w+)\\s*=\\s*\\{([^}]*)\\}").matcher(body);
                while (am.find()) {
                    String[] parts = am.group(2).trim().isEmpty() ? new String[0] : am.group(2).split(",");
                    int[] arr = new int[parts.length];
                    for (int k = 0; k < parts.length; k++) arr[k] = Integer.decode(parts[k].trim());
                    h.styleableArr.put(am.group(1), arr);
                }
            }
            return h;
        }

        /**
         * Compares every hand-kept id, styleable index and styleable array with aapt's output,
         * collecting all mismatches before failing so one run reports them all.
         */
        void verify(Symbols s) {
            List<String> bad = new ArrayList<>();
            for (Map.Entry<String, Integer> e : ids.entrySet()) {
                Integer got = s.ints.get(e.getKey());
                // Ids are shown in hex and a symbol absent from R.txt shows as "missing", e.g.
                // "color/x kept=0x7f040001 aapt=missing".
                if (!e.getValue().equals(got)) bad.add(e.getKey() + " kept=" + hex(e.getValue()) + " aapt=" + (got == null ? "missing" : hex(got)));
            }
            for (Map.Entry<String, Integer> e : styleableIdx.entrySet()) {
                Integer got = s.ints.get("styleable/" + e.getKey());
                if (!e.getValue().equals(got)) bad.add("styleable/" + e.getKey() + " kept=" + e.getValue() + " aapt=" + got);
            }
            for (Map.Entry<String, int[]> e : styleableArr.entrySet()) {
                int[] got = s.arrays.get(e.getKey());
                if (!Arrays.equals(e.getValue(), got)) bad.add("styleable/" + e.getKey() + "[] kept=" + Arrays.toString(e.getValue()) + " aapt=" + Arrays.toString(got));
            }
            if (!bad.isEmpty())
                throw new IllegalStateException("hand-kept " + file + " does not match the resource table:\n  " + String.join("\n  ", bad));
            System.out.println("AarPrep: hand-kept " + pkg + ".R matches the resource table (" + ids.size() + " ids, "
                    + styleableArr.size() + " styleables)");
        }
    }

    /**
     * Formats as eight hex digits with a 0x prefix: 0x7f040001 stays as it is, and -1 becomes
     * "0xffffffff".
     */
    static String hex(int v) { return String.format("0x%08x", v); }

    /** aapt v1 creates "@+id/x" ids file by file, so "@id/x" used before its file is compiled fails: declare them all. */
    static void writeIdsXml(List<Path> resDirs, Path dir) throws IOException {
        // A TreeSet removes duplicates across files and dirs and writes the ids in sorted order.
        Set<String> ids = new TreeSet<>();
        // Matches only quoted "@+id/name" values. Names may contain word characters and dots.
        Pattern p = Pattern.compile("\"@\\+id/([\\w.]+)\"");
        for (Path d : resDirs)
            try (Stream<Path> s = Files.walk(d)) {
                // Every .xml file in each res dir is scanned, values and layouts alike.
                for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = p.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\" />\n");
        sb.append("</resources>\n");
        Files.createDirectories(dir.resolve("values"));
        Files.write(dir.resolve("values/ids.xml"), sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * public.xml for the hand-kept ids. aapt v1 aborts ("First type is not attr!") unless attr is
     * type 0x01 or type 0x01 stays empty; the hand-kept ids put attr at 0x04 (aapt2 order), so every
     * other type is pinned too (one entry each) and 0x01 is left empty.
     */
    static void writePublicXml(List<HandR> handKept, List<Path> resDirs, Path pinnedDir) throws IOException {
        // Maps the R field name form back to the resource name, because R fields use '_' where
        // resource names may use '.'.
        Map<String, String> realNames = new HashMap<>();   // "style/CardView_Dark" -> "CardView.Dark"
        // A TreeMap keeps the types sorted, so the type bytes handed out below are the same from
        // run to run.
        Map<String, String> sample = new TreeMap<>();      // type -> one resource of it
        // Only these value tags are scanned. Other elements, such as declare-styleable or
        // eat-comment, do not contribute names.
        Pattern el = Pattern.compile("<(string-array|integer-array|string|color|dimen|bool|integer|fraction|drawable|style|attr|array|plurals|item)\\b([^>]*)>");
        for (Path d : resDirs) {
            try (Stream<Path> s = Files.walk(d)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    // The type is the directory name up to the first dash, e.g. "drawable-hdpi"
                    // gives drawable.
                    String dir = f.getParent().getFileName().toString(), type = dir.split("-")[0];
                    if (!type.equals("values")) {
                        // For file-based types the resource name is the file name up to its first
                        // dot, e.g. "ic_x.9.png" gives ic_x. The first file in sorted order
                        // becomes the sample.
                        sample.putIfAbsent(type, f.getFileName().toString().replaceAll("\\..*$", ""));
                        continue;
                    }
                    Matcher mm = el.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
                    while (mm.find()) {
                        String tag = mm.group(1), attrs = mm.group(2);
                        String name = attr(attrs, "name");
                        // <item> takes its type attribute, string-array, integer-array and array
                        // all map to "array", and every other tag is its own type.
                        String t = tag.equals("item") ? attr(attrs, "type") : tag.endsWith("array") ? "array" : tag;
                        // Names containing ':' refer to another package's resource, e.g.
                        // android:..., and cannot be pinned here.
                        if (name == null || t == null || name.contains(":")) continue;
                        // An attr without format is only a reference, not a definition, so it
                        // cannot serve as a sample.
                        if (t.equals("attr") && !attrs.contains("format=")) continue;
                        realNames.putIfAbsent(t + "/" + name.replace('.', '_'), name);
                        sample.putIfAbsent(t, name);
                    }
                }
            }
        }
        // The id sample is overridden with a name declared in this same file, so the id type
        // always has an entry that exists.
        sample.put("id", "aarprep_type_pin");
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        sb.append("  <item type=\"id\" name=\"aarprep_type_pin\" />\n");
        Set<Integer> usedTypes = new HashSet<>();
        Set<String> pinnedTypes = new HashSet<>();
        for (HandR h : handKept)
            for (Map.Entry<String, Integer> e : h.ids.entrySet()) {
                String type = e.getKey().substring(0, e.getKey().indexOf('/'));
                String field = e.getKey().substring(type.length() + 1);
                String name = realNames.getOrDefault(type + "/" + field, field);
                sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n", type, name, e.getValue()));
                // The type byte is bits 16–23 of the id, e.g. 0x7f040001 gives 0x04.
                usedTypes.add((e.getValue() >> 16) & 0xff);
                pinnedTypes.add(type);
            }
        // Unpinned types take the lowest free bytes from 0x02 upward, skipping those used by
        // hand-kept ids. For example, if the hand-kept types use 0x04 and 0x05, the first three
        // sample types get 0x02, 0x03 and 0x06, each pinned at entry 0x0000.
        int next = 2;   // 0x01 stays empty
        for (Map.Entry<String, String> e : sample.entrySet()) {
            if (pinnedTypes.contains(e.getKey())) continue;
            while (usedTypes.contains(next)) next++;
            usedTypes.add(next);
            sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\" />%n", e.getKey(), e.getValue(), next));
        }
        sb.append("</resources>\n");
        Files.createDirectories(pinnedDir.resolve("values"));
        Files.write(pinnedDir.resolve("values/public.xml"), sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ R.txt / R.java
    static class Symbols {
        /**
         * Keys are "type/name", e.g. "attr/cardElevation". Styleable index fields also land here
         * as "styleable/Name_attr".
         */
        Map<String, Integer> ints = new HashMap<>();     // "type/name"
        /**
         * Only int[] lines fill this map, keyed by name alone, because in R.txt those are the
         * styleable arrays.
         */
        Map<String, int[]> arrays = new HashMap<>();     // styleable name

        static Symbols read(Path rTxt) throws IOException {
            Symbols s = new Symbols();
            for (String line : Files.readAllLines(rTxt, StandardCharsets.UTF_8)) {
                // With a limit of 4 the whole "{ 0x..., 0x... }" body stays in f[3] even though it
                // contains spaces. Lines with fewer than four fields are skipped.
                String[] f = line.trim().split("\\s+", 4);
                if (f.length < 4) continue;
                if (f[0].equals("int[]")) {
                    // Braces are stripped and the rest split on commas, so "{ }" gives an empty
                    // array.
                    String body = f[3].replace("{", "").replace("}", "").trim();
                    String[] parts = body.isEmpty() ? new String[0] : body.split(",");
                    int[] arr = new int[parts.length];
                    for (int k = 0; k < parts.length; k++) arr[k] = Integer.decode(parts[k].trim());
                    s.arrays.put(f[2], arr);
                } else {
                    s.ints.put(f[1] + "/" + f[2], Integer.decode(f[3].trim()));
                }
            }
            return s;
        }
    }

    /**
     * Writes one R class for a library package, taking the symbol list from the AAR's R.txt and
     * the values from aapt's table. It returns the number of symbols that had no value.
     */
    static int writeLibraryR(Lib l, Symbols all, Path genSrc) throws IOException {
        // A TreeMap emits the nested classes in alphabetical type order, and within each class
        // fields follow R.txt order.
        Map<String, StringBuilder> byType = new TreeMap<>();
        List<String> missing = new ArrayList<>();
        for (String[] sym : l.rTxt) {
            String kind = sym[0], type = sym[1], name = sym[2];
            StringBuilder b = byType.computeIfAbsent(type, k -> new StringBuilder());
            if (kind.equals("int[]")) {
                int[] arr = all.arrays.get(name);
                // A styleable array missing from the table is still emitted, as an empty array, so
                // code that references the field still compiles.
                if (arr == null) { missing.add("styleable/" + name + "[]"); arr = new int[0]; }
                b.append("    public static final int[] ").append(name).append(" = {");
                // Values are comma-separated, with a new line before every eighth value. Ten
                // values, for example, give lines of 8 and 2.
                for (int k = 0; k < arr.length; k++) b.append(k == 0 ? "" : ",").append(k % 8 == 0 ? "\n      " : " ").append(hex(arr[k]));
                b.append("\n    };\n");
            } else {
                Integer v = all.ints.get(type + "/" + name);
                // A missing id becomes 0, and a missing styleable index becomes -1. They are
                // recorded so the class compiles while the gap is reported.
                if (v == null) { missing.add(type + "/" + name); v = type.equals("styleable") ? -1 : 0; }
                // Styleable indices are written in decimal and every other type in hex.
                b.append("    public static final int ").append(name).append(" = ")
                        .append(type.equals("styleable") ? String.valueOf(v) : hex(v)).append(";\n");
            }
        }
        StringBuilder src = new StringBuilder("/* Generated by build-tools/AarPrep.java from ").append(l.name)
                .append("/R.txt and the app's resource table. */\npackage ").append(l.pkg).append(";\n\npublic final class R {\n  private R() {}\n");
        for (Map.Entry<String, StringBuilder> e : byType.entrySet())
            src.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey())
                    .append("() {}\n").append(e.getValue()).append("  }\n");
        src.append("}\n");
        // The file path follows the package, e.g. androidx.core gives androidx/core/R.java under
        // genSrc.
        Path out = genSrc.resolve(l.pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(out.getParent());
        Files.write(out, src.toString().getBytes(StandardCharsets.UTF_8));
        // The report is appended so several packages can add to it in one run. main deletes the
        // file before the first call.
        if (!missing.isEmpty())
            Files.write(Paths.get(req("work"), "missing-symbols.txt"),
                    (l.pkg + ": " + missing + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        if (!missing.isEmpty())
            System.out.println("AarPrep: " + l.pkg + ".R: " + missing.size() + " symbols not in the table (dropped res), e.g. "
                    + missing.subList(0, Math.min(5, missing.size())));
        return missing.size();
    }


    // ------------------------------------------------------------------ aapt2-era res -> aapt v1
    /** Public resource names of the framework aapt links against, e.g. "attr/translationZ". */
    static Set<String> frameworkPublic(String framework, String aapt) throws IOException, InterruptedException {
        // Lists the framework's resources through aapt. stderr is merged into the same stream so
        // one reader drains everything.
        Process pr = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
        Set<String> out = new HashSet<>();
        // Only lines with exactly this spec flags value are collected, each as "type/name" without
        // the "android:" prefix.
        Pattern sp = Pattern.compile("spec resource 0x\\w+ android:(\\w+/[\\w.]+): flags=0x40000000");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = sp.matcher(line);
                if (m.find()) out.add(m.group(1));
            }
        }
        // All output is read before waitFor, so the child cannot stall on a full pipe. A nonzero
        // exit or an empty result is treated as failure.
        if (pr.waitFor() != 0 || out.isEmpty()) throw new IllegalStateException("aapt dump resources " + framework + " failed");
        return out;
    }

    /**
     * Library res/ is compiled by aapt2; aapt v1 needs a few rewrites:
     *  - <id name=x/> -> <item type="id" name=x/>;   <macro> inlined where @macro/ is used;
     *    <dimen>30%</dimen> -> <item type="dimen" format="fraction">
     *  - an attr defined by several libraries (support lib vs androidx, core vs compat...) is defined
     *    once (first -S wins, formats merged), later definitions become plain references
     *  - android: attrs inside declare-styleable lose format (no redefinition of framework attrs);
     *    android: attrs unknown to the framework aapt links against become app attrs "android_X",
     *    so the R field names (Styleable_android_X) that library code uses still exist; style items
     *    and XML attributes naming such attrs are dropped (their -v31+ dirs are dropped already)
     */
    static class ResFix {
        /**
         * A single shared factory, so parse behaves the same for every file.
         */
        static DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        /**
         * Set only by run. write relies on run having been called first.
         */
        static Transformer tf;

        static void run(List<Path> resDirs, Set<String> fw) throws Exception {
            tf = TransformerFactory.newInstance().newTransformer();
            tf.setOutputProperty(OutputKeys.ENCODING, "utf-8");
            // Every parsed values document in resDirs order, app first. That order decides which
            // attr definition wins and which files get written back.
            Map<Path, Document> values = new LinkedHashMap<>();
            // Macros are collected across all dirs, so a file in one library can use a macro
            // defined in another.
            Map<String, String> macros = new HashMap<>();
            // Attr name, or its "android_X" rename, mapped to the element whose definition is
            // kept, which is the first one met in resDirs order.
            Map<String, Element> winners = new HashMap<>();
            // Only documents whose DOM was changed are written back. The others keep their
            // original bytes.
            Set<Path> dirty = new HashSet<>();
            int stripped = 0, renamed = 0, dropped = 0;
            for (Path dir : resDirs) {
                for (Path f : files(dir, true)) {
                    Document d = parse(f);
                    values.put(f, d);
                    Element root = d.getDocumentElement();
                    for (Element e : children(root)) {
                        String tag = e.getTagName();
                        // Removing inside the loop works because children returns a fixed list
                        // rather than a live NodeList.
                        if (tag.equals("macro")) {
                            macros.put(e.getAttribute("name"), e.getTextContent().trim());
                            root.removeChild(e); dirty.add(f);
                        } else if (tag.equals("dimen") && e.getTextContent().trim().matches("-?[\\d.]+%p?")) {
                            // This branch is taken when the dimen text matches a percentage, e.g.
                            // "30%", "50%p" or "-1.5%".
                            Element it = d.createElement("item");   // aapt2 takes fractions in <dimen>, aapt v1 not
                            it.setAttribute("type", "dimen");
                            it.setAttribute("format", "fraction");
                            it.setAttribute("name", e.getAttribute("name"));
                            it.setTextContent(e.getTextContent().trim());
                            root.replaceChild(it, e); dirty.add(f);
                        } else if (tag.equals("id")) {
                            Element it = d.createElement("item");
                            it.setAttribute("type", "id");
                            it.setAttribute("name", e.getAttribute("name"));
                            root.replaceChild(it, e); dirty.add(f);
                        } else if (tag.equals("style")) {
                            // Style items naming an android: attr that the framework lacks are
                            // removed, e.g. android:X when attr/X is not in fw.
                            for (Element it : children(e)) {   // items for framework attrs newer than aapt's framework
                                String n = it.getAttribute("name");
                                if (n.startsWith("android:") && !fw.contains("attr/" + n.substring(8))) { e.removeChild(it); dropped++; dirty.add(f); }
                            }
                        }
                    }
                    // Collects top-level attrs and attrs inside declare-styleable, in document
                    // order, after the edits above.
                    List<Element> attrs = new ArrayList<>();
                    for (Element e : children(root)) {
                        if (e.getTagName().equals("attr")) attrs.add(e);
                        if (e.getTagName().equals("declare-styleable")) for (Element a : children(e)) if (a.getTagName().equals("attr")) attrs.add(a);
                    }
                    for (Element a : attrs) {
                        String name = a.getAttribute("name");
                        boolean inStyleable = ((Element) a.getParentNode()).getTagName().equals("declare-styleable");
                        // An attr counts as a definition if it has a format or enum/flag children.
                        // A bare attr is a reference.
                        boolean defines = a.hasAttribute("format") || !children(a).isEmpty();
                        if (name.startsWith("android:")) {
                            if (!fw.contains("attr/" + name.substring(8))) {
                                // When no format is given, the broad format list is applied so the
                                // renamed app attr accepts the same values in later uses.
                                String fmt = a.hasAttribute("format") ? a.getAttribute("format") : "reference|string|integer|boolean|color|float|dimension|fraction";
                                a.setAttribute("name", "android_" + name.substring(8));
                                // Only the first renamed occurrence defines android_X. Later ones
                                // are reduced to references so aapt sees one definition.
                                if (!winners.containsKey("android_" + name.substring(8))) { a.setAttribute("format", fmt); winners.put("android_" + name.substring(8), a); }
                                else { a.removeAttribute("format"); removeChildren(a); }
                                // Renaming keeps the generated field name unchanged, e.g.
                                // CardView_android_minWidth, because both names are written the
                                // same way once ':' is turned into '_'.
                                renamed++; dirty.add(f);
                            } else if (defines && inStyleable) {
                                // A framework attr that the framework already has is only
                                // referenced inside a styleable, so its format and values are
                                // removed.
                                a.removeAttribute("format"); removeChildren(a); stripped++; dirty.add(f);
                            }
                            continue;
                        }
                        // Plain references need no merging.
                        if (!defines) continue;
                        Element w = winners.get(name);
                        // The first definition seen wins. With the app's dir listed first, the
                        // app's own definition takes precedence over any library's.
                        if (w == null) { winners.put(name, a); continue; }
                        mergeInto(w, a);
                        dirty.add(f);
                        // The winner may live in an earlier file that is otherwise unchanged. Its
                        // document is found by identity so the merged formats get written.
                        for (Map.Entry<Path, Document> x : values.entrySet()) if (x.getValue() == w.getOwnerDocument()) dirty.add(x.getKey());
                        // A styleable entry must stay as a reference to keep its index field. A
                        // top-level duplicate is removed entirely.
                        if (inStyleable) { a.removeAttribute("format"); removeChildren(a); }
                        else a.getParentNode().removeChild(a);
                        stripped++;
                    }
                }
            }
            // The DOM edits are written before the text pass below, which reads these files back
            // from disk.
            for (Path f : dirty) write(values.get(f), f);
            // other XML files: @macro/x -> value; android:X="" attributes unknown to aapt's framework dropped
            Pattern androidAttr = Pattern.compile("\\bandroid:(\\w+)\\s*=");
            for (Path dir : resDirs) {
                // The list holds values files first, then layout, drawable and other XML files.
                List<Path> all = new ArrayList<>(files(dir, true));
                all.addAll(files(dir, false));
                for (Path f : all) {
                    String s = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                    boolean changed = false;
                    // Up to five rounds let macros whose values contain further @macro/ references
                    // expand. For example, m1="@macro/m2" and m2="x" give "x" after two rounds. An
                    // undefined macro fails the build.
                    for (int round = 0; round < 5 && s.contains("@macro/"); round++) {
                        Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
                        StringBuffer sb = new StringBuffer();
                        while (m.find()) {
                            String v = macros.get(m.group(1));
                            if (v == null) throw new IllegalStateException("unknown macro " + m.group(0) + " in " + f);
                            m.appendReplacement(sb, Matcher.quoteReplacement(v));
                        }
                        m.appendTail(sb);
                        s = sb.toString();
                        changed = true;
                    }
                    if (changed) Files.write(f, s.getBytes(StandardCharsets.UTF_8));
                    // Values files were already handled through the DOM, so the android: attribute
                    // check below applies only to non-values XML.
                    if (values.containsKey(f)) continue;
                    // A regex scan over the text decides whether the file needs a DOM parse at
                    // all, so most files are left untouched.
                    Matcher m = androidAttr.matcher(s);
                    boolean unknown = false;
                    while (m.find()) if (!fw.contains("attr/" + m.group(1))) unknown = true;
                    if (!unknown) continue;
                    Document d = parse(f);
                    NodeList nl = d.getElementsByTagName("*");
                    for (int i = 0; i < nl.getLength(); i++) {
                        Element el = (Element) nl.item(i);
                        NamedNodeMap am = el.getAttributes();
                        // The loop runs backwards because removeAttribute shrinks the live
                        // NamedNodeMap.
                        for (int k = am.getLength() - 1; k >= 0; k--) {
                            String an = am.item(k).getNodeName();
                            if (an.startsWith("android:") && !fw.contains("attr/" + an.substring(8))) { el.removeAttribute(an); dropped++; }
                        }
                    }
                    write(d, f);
                }
            }
            System.out.printf("AarPrep: res fixes: %d duplicate/framework attr definitions made references, %d android: attrs renamed,"
                    + " %d uses of android: attrs newer than aapt's framework dropped, %d macros inlined%n", stripped, renamed, dropped, macros.size());
        }

        /** Merge the format / enum / flag values of a later definition into the winning one. */
        static void mergeInto(Element w, Element a) {
            // Two format-only definitions get the union of their formats, e.g. "color" and
            // "reference|color" give "color|reference". Two definitions with enum or flag children
            // of the same tag add the later one's values by new name. In any other combination the
            // winner is left unchanged.
            List<Element> wc = children(w), ac = children(a);
            if (wc.isEmpty() && ac.isEmpty()) {
                Set<String> f = new LinkedHashSet<>();
                for (String x : (w.getAttribute("format") + "|" + a.getAttribute("format")).split("\\|")) if (!x.isEmpty()) f.add(x);
                w.setAttribute("format", String.join("|", f));
            } else if (!wc.isEmpty() && !ac.isEmpty() && wc.get(0).getTagName().equals(ac.get(0).getTagName())) {
                Set<String> have = new HashSet<>();
                for (Element c : wc) have.add(c.getAttribute("name"));
                // importNode is needed because a may belong to a different document than w.
                for (Element c : ac) if (have.add(c.getAttribute("name"))) w.appendChild(w.getOwnerDocument().importNode(c, true));
            }
        }

        /**
         * With valuesOnly=true it returns the XML files in directories named values or values-*,
         * and with false all other XML files. Sorting fixes the processing order.
         */
        static List<Path> files(Path dir, boolean valuesOnly) throws IOException {
            try (Stream<Path> s = Files.walk(dir)) {
                return s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p))
                        .filter(p -> valuesOnly == p.getParent().getFileName().toString().matches("values(-.*)?"))
                        .sorted().collect(Collectors.toList());
            }
        }

        static Document parse(Path f) throws Exception {
            // A new DocumentBuilder is created per file, so no parser state carries over between
            // documents.
            try (InputStream in = Files.newInputStream(f)) { return dbf.newDocumentBuilder().parse(in); }
        }

        static void write(Document d, Path f) throws Exception {
            // Overwrites the file with the serialized DOM in UTF-8.
            try (OutputStream os = Files.newOutputStream(f)) { tf.transform(new DOMSource(d), new StreamResult(os)); }
        }

        static List<Element> children(Element e) {
            List<Element> out = new ArrayList<>();
            // Returns a snapshot of the element children only, so callers can remove or replace
            // nodes while iterating.
            for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) out.add((Element) c);
            return out;
        }

        /**
         * Clears every child node, including text and comments, which turns a definition into a
         * bare reference.
         */
        static void removeChildren(Element e) { while (e.getFirstChild() != null) e.removeChild(e.getFirstChild()); }
    }

    // ------------------------------------------------------------------ helpers
    static String attr(String xml, String name) {
        // Finds the first name="..." anywhere in the text, with a word boundary before the name.
        // Prefixed forms such as android:name also match, and the result is null when there is
        // none.
        Matcher m = Pattern.compile("\\b" + Pattern.quote(name) + "\\s*=\\s*\"([^\"]*)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out;
        // Output is read to the end before waitFor so the child cannot block on a full pipe.
        try (InputStream in = pr.getInputStream()) { out = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        int rc = pr.waitFor();
        if (!out.isBlank()) System.out.println(out.strip());
        // The output is printed first, so aapt's error message is visible before the exception.
        if (rc != 0) throw new IllegalStateException(cmd.get(0) + " failed with exit code " + rc);
    }

    /**
     * Files.walk lists directories before their contents, so each target directory exists before
     * its files are copied. With overwrite=false an existing target is kept.
     */
    static void copyTree(Path from, Path to, boolean overwrite) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else if (overwrite || !Files.exists(t)) Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse lexical order puts "a/b/c" before "a/b", so every file and subdirectory is
            // deleted before its parent.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
