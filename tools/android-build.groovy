// Run by gmavenplus in generate-sources (see pom.xml).
// 1. Stages src/main/java less what pending-sources.txt lists into ${staged.sources}.
// 2. Unpacks every AAR of the resolved graph: its classes go to target/classes (test-scoped ones to
//    target/test-classes), its res/ to aapt.
// 3. Runs Debian's aapt over src/main/res and the AARs' res/: R.java for every R package that the
//    sources import and for the AAR packages, and the resource apk that Robolectric loads.
import java.nio.file.FileSystems
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory

// -Dkey=value on the command line wins over <properties>, as it does for ${...} in the POM
def prop = { String k -> session.userProperties.getProperty(k) ?: project.properties.getProperty(k) }
File base = project.basedir

// ---- 1. staged sources ----------------------------------------------------------------------
Path srcRoot = base.toPath().resolve('src/main/java')
Path staged = new File(prop('staged.sources')).toPath()
def pendingFile = new File(base, 'pending-sources.txt')
def matchers = (pendingFile.file ? pendingFile.readLines('UTF-8') : [])
    .collect { it.replaceAll(/#.*/, '').trim() }.findAll { it }
    .collect { String p -> FileSystems.default.getPathMatcher('glob:' + (p.endsWith('/') ? p + '**' : p)) }
Set<String> kept = new HashSet<>()
int left = 0
Files.walk(srcRoot).withCloseable { s ->
    s.filter { Files.isRegularFile(it) }.forEach { Path f ->
        Path rel = srcRoot.relativize(f)
        if (matchers.any { it.matches(rel) }) { left++; return }
        kept << rel.toString()
        Path out = staged.resolve(rel)
        if (!Files.exists(out) || Files.getLastModifiedTime(out) != Files.getLastModifiedTime(f) || Files.size(out) != Files.size(f)) {
            Files.createDirectories(out.parent)
            Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
        }
    }
}
if (Files.exists(staged)) {
    Files.walk(staged).withCloseable { s ->
        s.filter { Files.isRegularFile(it) && !kept.contains(staged.relativize(it).toString()) }.toList().each { Files.delete(it) }
    }
}
log.info("staged sources: ${kept.size()} files built, ${left} left out by pending-sources.txt")

// ---- 2. AARs --------------------------------------------------------------------------------
File aarRoot = new File(prop('aar.dir'))
File mainClasses = new File(project.build.outputDirectory)
File testClasses = new File(project.build.testOutputDirectory)
File rDir = new File(prop('r.sources'))
File outDir = new File(prop('aapt.out'))

def unzip = { File zip, File dest, Closure<Boolean> keep ->
    String root = dest.canonicalPath + File.separator
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            if (e.directory || !keep(e.name)) return
            File out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(root)) throw new IllegalStateException("${zip}: bad entry ${e.name}")
            out.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
        }
    }
}

// AARs are built with aapt2; Debian's aapt is aapt1. aapt2-only spellings are rewritten, without
// change of meaning, in the unpacked copy (the AAR files are never touched):
//  <id name="x"/>                              -> <item type="id" name="x"/>
//  <attr name="android:x" format="..."/>       -> <attr name="android:x"/>  (format is ignored there)
//  attr="@id/x" outside values                 -> attr="@+id/x" (aapt1 links ids in file order)
def normalizeValues = { File res ->
    (res.listFiles() ?: []).findAll { it.directory }.each { d ->
        boolean values = d.name.startsWith('values')
        d.listFiles().findAll { it.name.endsWith('.xml') }.each { f ->
            String t = f.getText('UTF-8')
            String n = t
            if (values) {
                n = n.replaceAll(/<id(\s[^>]*?)\s*\/>/, '<item type="id"$1/>')
                n = n.replaceAll(/<attr\b[^>]*\bname="android:[^"]*"[^>]*>/) { String tag -> tag.replaceAll(/\s+format="[^"]*"/, '') }
            } else {
                n = n.replace('="@id/', '="@+id/')
            }
            if (n != t) f.setText(n, 'UTF-8')
        }
    }
}

def aars = project.artifacts.findAll { it.type == 'aar' }
List<File> resDirs = []
List<File> assetDirs = []
Set<String> packages = new LinkedHashSet<>()
aars.each { a ->
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.version}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.file || stamp.lastModified() < a.file.lastModified()) {
        dir.deleteDir()
        unzip(a.file, dir) { true }
        normalizeValues(new File(dir, 'res'))
        stamp.text = a.file.path
    }
    boolean testOnly = a.scope == 'test'
    File classesDest = testOnly ? testClasses : mainClasses
    File classesStamp = new File(classesDest, ".aar-${a.groupId}-${a.artifactId}-${a.version}")
    if (!classesStamp.file) {
        List<File> jars = [new File(dir, 'classes.jar')]
        jars.addAll((new File(dir, 'libs').listFiles() ?: []).findAll { it.name.endsWith('.jar') })
        jars.findAll { it.file }.each { j -> unzip(j, classesDest) { String n -> n != 'META-INF/MANIFEST.MF' } }
        classesDest.mkdirs()
        classesStamp.text = a.file.path
    }
    if (testOnly) return
    File res = new File(dir, 'res'); if (res.directory) resDirs << res
    File assets = new File(dir, 'assets'); if (assets.directory) assetDirs << assets
    File symbols = new File(dir, 'R.txt')
    if (!symbols.file || symbols.length() > 0) {
        def manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(dir, 'AndroidManifest.xml'))
        packages << manifest.documentElement.getAttribute('package')
    }
}

// ---- 3. aapt --------------------------------------------------------------------------------
// R for every package whose R the sources (staged or not) import or name
Files.walk(srcRoot).withCloseable { s ->
    s.filter { it.toString() ==~ /.*\.(kt|java)/ }.forEach { Path f ->
        (f.toFile().getText('UTF-8') =~ /(?m)^import\s+([a-z][\w.]*)\.R\b\s*;?\s*$/).each { packages << it[1] }
    }
}
packages.remove(prop('android.package'))

// only re-run aapt when an input changed
def inputs = [new File(base, 'src/main/AndroidManifest.xml'), new File(base, 'src/main/res'), new File(base, 'src/main/assets')]
long newest = 0
inputs.findAll { it.exists() }.each { f ->
    if (f.directory) f.eachFileRecurse { if (it.lastModified() > newest) newest = it.lastModified() }
    else newest = Math.max(newest, f.lastModified())
}
File apk = new File(outDir, 'resources.ap_')
File pkgStamp = new File(outDir, 'packages.txt')
String pkgList = packages.join(':')
if (apk.file && apk.lastModified() >= newest && pkgStamp.file && pkgStamp.text == pkgList && rDir.directory) {
    log.info("aapt: up to date")
    return
}
rDir.deleteDir(); rDir.mkdirs(); outDir.mkdirs()
List<String> cmd = [prop('aapt.executable'), 'package', '-f', '-m', '--auto-add-overlay',
    '-M', new File(base, 'src/main/AndroidManifest.xml').path,
    '-I', prop('android.framework.res'),
    '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd << '-S' << it.path }
File appAssets = new File(base, 'src/main/assets')
([appAssets] + assetDirs).findAll { it.directory }.each { cmd << '-A' << it.path }
cmd += ['--extra-packages', pkgList, '-J', rDir.path, '-F', apk.path]
log.info("aapt: ${aars.size()} AARs, ${resDirs.size()} res dirs, R for ${prop('android.package')} + ${packages.size()} packages")
log.debug(cmd.join(' '))
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
String output = proc.inputStream.text
int rc = proc.waitFor()
if (rc != 0) {
    log.error(output.trim())
    apk.delete()
    throw new IllegalStateException("aapt failed with exit code ${rc}")
}
if (output.trim()) log.info(output.trim())
pkgStamp.text = pkgList
