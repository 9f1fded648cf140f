// Stand-in for the data-binding compiler (androidx.databinding:databinding-compiler), which Maven
// Central does not serve. Run by gmavenplus in generate-sources, after tools/android-build.groovy.
//
// It reads the binding layouts of src/main/res (a root tagged "layout/<name>_0"; views with an
// android:id, or tagged "binding_N"; a class named otherwise than the layout in tools:bindingClass
// on the root, as <data class="..."> names it) and writes, in the form of the classes the tree holds
// (com/lanrivik/app/databinding/ActivityEmpty*.java):
//  - <pkg>.databinding.<Name>Binding and <Name>BindingImpl where src/main/java lacks them. The
//    package is the one whose sources name the binding. Where one of the pair exists, the other
//    follows its contract (the constructor of the Binding, the super call and ids of the Impl);
//  - <pkg>.DataBinderMapperImpl for packages that have bindings or are named as a mapper
//    dependency but hold none in the build (a tree mapper still pending included), and
//    androidx.databinding.DataBinderMapperImpl that merges the mappers of the build;
//  - the BR classes that sources import, with an id for each BR.<name> they use.
// It never writes a class that src/main/java holds.
import java.nio.file.Files
import java.nio.file.Path
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

def prop = { String k -> session.userProperties.getProperty(k) ?: project.properties.getProperty(k) }
File base = project.basedir
File srcRoot = new File(base, 'src/main/java')
File stagedRoot = new File(prop('staged.sources'))
File outRoot = new File(prop('databinding.sources'))
final String ANDROID_NS = 'http://schemas.android.com/apk/res/android'

outRoot.deleteDir()
outRoot.mkdirs()

// ---- sources --------------------------------------------------------------------------------
Map<String, String> sourceText = [:]          // path relative to src/main/java -> text
srcRoot.eachFileRecurse { f ->
    if (f.name ==~ /.*\.(kt|java)/) sourceText[srcRoot.toPath().relativize(f.toPath()).toString()] = f.getText('UTF-8')
}
def inSrc = { String fqn -> new File(srcRoot, fqn.replace('.', '/') + '.java').file || new File(srcRoot, fqn.replace('.', '/') + '.kt').file }
def inBuild = { String fqn -> new File(stagedRoot, fqn.replace('.', '/') + '.java').file || new File(stagedRoot, fqn.replace('.', '/') + '.kt').file }
// classes of the AARs (target/classes also holds what the last build compiled)
List<java.util.zip.ZipFile> aarJars = []
new File(prop('aar.dir')).eachFileRecurse { if (it.name == 'classes.jar') aarJars << new java.util.zip.ZipFile(it) }
def inLibrary = { String fqn -> aarJars.any { it.getEntry(fqn.replace('.', '/') + '.class') != null } }

// package(s) that name each binding class: imports, qualified names and existing files
Map<String, Set<String>> bindingPackages = [:].withDefault { new LinkedHashSet<String>() }
sourceText.each { path, text ->
    (text =~ /\b((?:[a-z_][a-z0-9_]*\.)+)databinding\.([A-Z]\w*?Binding)(?:Impl)?\b/).each { m ->
        bindingPackages[m[2]] << m[1][0..-2]
    }
    def pathMatch = path =~ /^(.*)\/databinding\/([A-Z]\w*?Binding)(?:Impl)?\.java$/
    if (pathMatch) bindingPackages[pathMatch[0][2]] << pathMatch[0][1].replace('/', '.')
}

// ---- layouts --------------------------------------------------------------------------------
String camel(String id) {
    def parts = id.split('_').findAll { it }
    if (!parts) return id
    String s = parts[0]
    parts.drop(1).each { s += it[0].toUpperCase() + it.substring(1) }
    return s
}
String bindingName(String layout) { camel('_' + layout).with { it[0].toUpperCase() + it.substring(1) } + 'Binding' }
String viewType(String tag) {
    if (tag.contains('.')) return tag
    if (tag in ['View', 'ViewStub', 'SurfaceView', 'TextureView', 'ViewGroup']) return 'android.view.' + tag
    if (tag == 'WebView') return 'android.webkit.WebView'
    return 'android.widget.' + tag
}

class BoundView { String type; String id; String name; int slot; boolean root; boolean tagged }

Map<String, List<BoundView>> layouts = [:]   // layout name -> bound views, slot order
// a binding named otherwise than its layout (data class="..."): tools:bindingClass on the root, or
// the layout that a Binding class of the tree inflates
Map<String, String> classOfLayout = [:]
sourceText.each { path, text ->
    def m = path =~ /\/databinding\/([A-Z]\w*Binding)\.java$/
    if (m) { def l = text =~ /R\.layout\.(\w+)/; if (l) classOfLayout[l[0][1]] = m[0][1] }
}
def factory = DocumentBuilderFactory.newInstance()
factory.namespaceAware = true
new File(base, 'src/main/res').eachDirMatch(~/layout(-.*)?/) { dir ->
    dir.eachFileMatch(~/.*\.xml/) { f ->
        String name = f.name[0..-5]
        if (layouts.containsKey(name)) return
        Element root = factory.newDocumentBuilder().parse(f).documentElement
        if (root.getAttributeNS(ANDROID_NS, 'tag') != "layout/${name}_0") return
        String custom = root.getAttributeNS('http://schemas.android.com/tools', 'bindingClass')
        if (custom) classOfLayout[name] = custom
        List<BoundView> views = []
        Set<String> ids = new HashSet<>()
        def walk
        walk = { Element e, boolean isRoot ->
            if (!(e.tagName in ['include', 'merge', 'fragment', 'requestFocus'])) {
                String id = e.getAttributeNS(ANDROID_NS, 'id')
                id = id ? id.replaceFirst(/^@\+?id\//, '') : null
                if (id != null && id.startsWith('@android:')) id = null
                String tag = e.getAttributeNS(ANDROID_NS, 'tag')
                def bv = new BoundView(type: viewType(e.tagName), root: isRoot)
                if (isRoot) { bv.slot = 0; bv.id = id; views << bv }
                else if (tag ==~ /binding_\d+/) { bv.slot = tag.substring(8) as int; bv.id = id; bv.tagged = true; views << bv }
                else if (id && ids.add(id)) { bv.id = id; bv.slot = -1; views << bv }
                if (bv.id) bv.name = camel(bv.id)
            }
            def kids = e.childNodes
            for (int i = 0; i < kids.length; i++) if (kids.item(i) instanceof Element) walk(kids.item(i) as Element, false)
        }
        walk(root, true)
        int next = (views.collect { it.slot }.max() ?: 0) + 1
        views.findAll { it.slot < 0 }.each { it.slot = next++ }
        layouts[name] = views.sort { it.slot }
    }
}

def write = { String fqn, String text ->
    File f = new File(outRoot, fqn.replace('.', '/') + '.java')
    f.parentFile.mkdirs()
    f.setText(text, 'UTF-8')
}

// ---- existing halves: their contracts ---------------------------------------------------------
// Binding constructor: ordered (type, name) after the three fixed parameters
List<List<String>> bindingCtor(String text, String cls) {
    def m = text =~ /(?s)public\s+${cls}\s*\(\s*Object\s+\w+\s*,\s*View\s+\w+\s*,\s*int\s+\w+\s*(.*?)\)\s*\{/
    if (!m) return null
    String rest = m[0][1].trim()
    if (!rest) return []
    return rest.replaceFirst(/^,/, '').split(',').collect { it.trim().split(/\s+/) }.collect { [it[-2], it[-1]] }
}
// Impl super call: ordered (type, slot); ids: slot -> id name
List<List<String>> implSuper(String text) {
    def m = text =~ /(?s)super\(\s*bindingComponent\s*,\s*root\s*,\s*\d+\s*(.*?)\);/
    if (!m) return null
    return (m[0][1] =~ /\(\s*([\w.]+)\s*\)\s*bindings\[(\d+)\]/).collect { [it[1], it[2]] }
}
Map<Integer, String> implIds(String text) {
    Map<Integer, String> ids = [:]
    (text =~ /sViewsWithIds\.put\(\s*R\.id\.(\w+)\s*,\s*(\d+)\s*\)/).each { ids[it[2] as int] = it[1] }
    return ids
}

// ---- bindings -------------------------------------------------------------------------------
Map<String, Map<String, String>> moduleLayouts = [:].withDefault { new TreeMap<String, String>() } // pkg -> layout -> Impl fqn
layouts.each { String layout, List<BoundView> views ->
    String cls = classOfLayout[layout] ?: bindingName(layout)
    def pkgs = bindingPackages[cls]
    if (!pkgs) { log.debug("databinding: no source names ${cls}; skipped"); return }
    if (pkgs.size() > 1) log.warn("databinding: ${cls} is named in ${pkgs}; using ${pkgs[0]}")
    String pkg = pkgs[0]
    String bPkg = pkg + '.databinding'
    String bFqn = bPkg + '.' + cls
    String iFqn = bFqn + 'Impl'
    String rImport = "${pkg}.R"
    BoundView rootView = views.find { it.root }

    List<List<String>> ctor            // (type, name) in the Binding's constructor
    Map<String, Integer> slotByName = [:]
    views.findAll { it.name }.each { slotByName[it.name] = it.slot }

    boolean bindingOk = inBuild(bFqn)
    if (inSrc(bFqn)) {
        String bText = new File(srcRoot, bFqn.replace('.', '/') + '.java').getText('UTF-8')
        Map<String, String> imports = [:]
        (bText =~ /(?m)^import\s+([\w.]+)\s*;/).each { imports[it[1].tokenize('.')[-1]] = it[1] }
        ctor = bindingCtor(bText, cls)?.collect { t, n -> [t.contains('.') ? t : (imports[t] ?: (t in ['View', 'ViewGroup', 'ViewStub'] ? 'android.view.' + t : 'android.widget.' + t)), n] }
    } else if (inSrc(iFqn)) {
        String implText = new File(srcRoot, iFqn.replace('.', '/') + '.java').getText('UTF-8')
        Map<Integer, String> ids = implIds(implText)
        ctor = implSuper(implText).collect { t, slot -> [t, ids[slot as int] ? camel(ids[slot as int]) : "view${slot}"] }
        implSuper(implText).each { t, slot -> if (ids[slot as int]) slotByName[camel(ids[slot as int])] = slot as int }
    } else {
        ctor = views.findAll { it.name }.collect { [it.type, it.name] }
    }
    if (ctor == null) { log.warn("databinding: cannot read the constructor of ${bFqn}"); return }
    // a class is written only when the view classes it names are in the build
    def unknown = (ctor.collect { it[0] } + views.collect { it.type }).findAll { String t ->
        !(t.startsWith('android.') || inBuild(t) || inLibrary(t) || new File(base, 'stubs/' + t.replace('.', '/') + '.java').file)
    }
    if (unknown) { log.info("databinding: ${cls} waits for ${unknown.unique()}"); return }
    if (inSrc(iFqn) && !inSrc(bFqn) && !inBuild(iFqn)) return   // the Impl that sets its contract is not in the build

    if (!inSrc(bFqn)) {
        bindingOk = true
        StringBuilder s = new StringBuilder()
        s << "package ${bPkg};\n\n"
        s << "import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n\n"
        s << "import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n"
        s << "import androidx.databinding.DataBindingUtil;\nimport androidx.databinding.ViewDataBinding;\n\n"
        s << "import ${rImport};\n\n"
        s << "/** Generated by stubs/databinding-gen.groovy from res/layout/${layout}.xml. */\n"
        s << "public abstract class ${cls} extends ViewDataBinding {\n"
        ctor.each { t, n -> s << "  @NonNull\n  public final ${t} ${n};\n\n" }
        s << "  protected ${cls}(Object _bindingComponent, View _root, int _localFieldCount"
        ctor.each { t, n -> s << ",\n      ${t} ${n}" }
        s << ") {\n    super(_bindingComponent, _root, _localFieldCount);\n"
        ctor.each { t, n -> s << "    this.${n} = ${n};\n" }
        s << "  }\n\n"
        s << """  @NonNull
  public static ${cls} inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ${cls} inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<${cls}>inflateInternal(inflater, R.layout.${layout}, root, attachToRoot, component);
  }

  @NonNull
  public static ${cls} inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ${cls} inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<${cls}>inflateInternal(inflater, R.layout.${layout}, null, false, component);
  }

  public static ${cls} bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ${cls} bind(@NonNull View view, @Nullable Object component) {
    return (${cls}) bind(component, view, R.layout.${layout});
  }
}
"""
        write(bFqn, s.toString())
    }

    if (!inSrc(iFqn)) {
        if (!bindingOk) return
        List<String> missing = ctor.findAll { t, n -> !slotByName.containsKey(n) }.collect { it[1] }
        if (missing) { log.warn("databinding: res/layout/${layout}.xml lacks the views ${missing} of ${bFqn}; no Impl written"); return }
        Set<Integer> passed = ctor.collect { t, n -> slotByName[n] } as Set
        List<BoundView> own = views.findAll { !(it.slot in passed) && (it.root || it.tagged) }   // root and tagged views not in the Binding
        int count = (views.collect { it.slot }.max() ?: 0) + 1
        StringBuilder s = new StringBuilder()
        s << "package ${bPkg};\n\n"
        s << "import android.view.View;\n\n"
        s << "import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\nimport androidx.databinding.ViewDataBinding;\n\n"
        s << "import ${rImport};\n\n"
        s << "/** Generated by stubs/databinding-gen.groovy from res/layout/${layout}.xml. */\n"
        s << "public class ${cls}Impl extends ${cls} {\n\n"
        s << "    @Nullable\n    public static final ViewDataBinding.IncludedLayouts sIncludes = null;\n"
        s << "    @Nullable\n    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();\n"
        s << "    static {\n"
        views.findAll { it.id && slotByName[it.name] == it.slot && !it.root }.each { s << "        sViewsWithIds.put(R.id.${it.id}, ${it.slot});\n" }
        s << "    }\n"
        own.each { s << "    @NonNull\n    private final ${it.type} mboundView${it.slot};\n" }
        s << "\n    public ${cls}Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {\n"
        s << "        this(bindingComponent, root, mapBindings(bindingComponent, root, ${count}, sIncludes, sViewsWithIds));\n    }\n\n"
        s << "    private ${cls}Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {\n"
        s << "        super(bindingComponent, root, 0"
        ctor.each { t, n -> s << "\n            , (${t}) bindings[${slotByName[n]}]" }
        s << "\n            );\n"
        own.each { s << "        this.mboundView${it.slot} = (${it.type}) bindings[${it.slot}];\n        this.mboundView${it.slot}.setTag(null);\n" }
        s << """        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
"""
        write(iFqn, s.toString())
    }
    if (inSrc(iFqn) && !inBuild(iFqn)) return   // the tree's Impl is still pending: the mapper can't name it
    moduleLayouts[pkg][layout] = iFqn
}

// ---- module mappers -------------------------------------------------------------------------
Set<String> mapperPackages = new TreeSet<>(moduleLayouts.keySet())
sourceText.each { path, text ->
    (text =~ /new\s+((?:[a-z_][a-z0-9_]*\.)+)DataBinderMapperImpl\(\)/).each { mapperPackages << it[1][0..-2] }
}
mapperPackages.remove('androidx.databinding.library.baseAdapters')
mapperPackages.remove('androidx.databinding')
List<String> buildMappers = []
mapperPackages.each { String pkg ->
    String fqn = pkg + '.DataBinderMapperImpl'
    // A tree mapper still pending is written here from the layouts of the build until it comes in.
    if (inBuild(fqn)) { buildMappers << fqn; return }
    if (inLibrary(fqn)) { buildMappers << fqn; return }
    Map<String, String> ls = moduleLayouts[pkg]
    StringBuilder s = new StringBuilder()
    s << "package ${pkg};\n\n"
    s << "import android.view.View;\n\nimport androidx.databinding.DataBinderMapper;\nimport androidx.databinding.DataBindingComponent;\nimport androidx.databinding.ViewDataBinding;\n\n"
    s << "import java.util.ArrayList;\nimport java.util.HashMap;\nimport java.util.List;\n\n"
    s << "/** Generated by stubs/databinding-gen.groovy: the binding layouts of this package. */\n"
    s << "public class DataBinderMapperImpl extends DataBinderMapper {\n"
    s << "  private static final HashMap<String, Integer> LAYOUT_BY_TAG = new HashMap<>();\n\n  static {\n"
    ls.each { l, impl -> s << "    LAYOUT_BY_TAG.put(\"layout/${l}_0\", ${pkg}.R.layout.${l});\n" }
    s << "  }\n\n"
    s << "  @Override\n  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {\n"
    ls.each { l, impl ->
        s << "    if (layoutId == ${pkg}.R.layout.${l}) {\n"
        s << "      if (\"layout/${l}_0\".equals(view.getTag())) {\n        return new ${impl}(component, view);\n      }\n"
        s << "      throw new IllegalArgumentException(\"The tag for ${l} is invalid. Received: \" + view.getTag());\n    }\n"
    }
    s << "    return null;\n  }\n\n"
    s << "  @Override\n  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {\n    return null;\n  }\n\n"
    s << "  @Override\n  public int getLayoutId(String tag) {\n    Integer id = tag == null ? null : LAYOUT_BY_TAG.get(tag);\n    return id == null ? 0 : id;\n  }\n\n"
    s << "  @Override\n  public String convertBrIdToString(int localId) {\n    return null;\n  }\n\n"
    s << "  @Override\n  public List<DataBinderMapper> collectDependencies() {\n    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);\n"
    s << "    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());\n    return result;\n  }\n}\n"
    write(fqn, s.toString())
    buildMappers << fqn
}
StringBuilder app = new StringBuilder()
app << "package androidx.databinding;\n\n/** Generated by stubs/databinding-gen.groovy: the mappers of every module in the build. */\n"
app << "public class DataBinderMapperImpl extends MergedDataBinderMapper {\n  DataBinderMapperImpl() {\n"
buildMappers.each { app << "    addMapper(new ${it}());\n" }
app << "  }\n}\n"
write('androidx.databinding.DataBinderMapperImpl', app.toString())

// ---- BR -------------------------------------------------------------------------------------
Set<String> brNames = new TreeSet<>()
Set<String> brPackages = new TreeSet<>()
sourceText.each { path, text ->
    (text =~ /\bBR\.([a-zA-Z_]\w*)/).each { brNames << it[1] }
    (text =~ /(?m)^import\s+([\w.]+)\.BR\s*;?\s*$/).each { brPackages << it[1] }
}
brNames.remove('_all')
brPackages.each { String pkg ->
    if (inSrc(pkg + '.BR')) return
    StringBuilder s = new StringBuilder("package ${pkg};\n\n/** Generated by stubs/databinding-gen.groovy: variable ids, 0 for all. */\npublic class BR {\n  public static final int _all = 0;\n")
    brNames.eachWithIndex { n, i -> s << "  public static final int ${n} = ${i + 1};\n" }
    s << "}\n"
    write(pkg + '.BR', s.toString())
}
log.info("databinding: ${layouts.size()} binding layouts, ${buildMappers.size()} mappers in the build")
