package app.permission2;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * A class to hold information about an application permission.
 */
public class Permission {

    /**
     * Name of the permission.
     * <p>
     * Example: {@code android.permission.ACCESS_FINE_LOCATION}.
     */
    public final String name;

    /**
     * True if the permission is granted, false otherwise.
     */
    public final boolean granted;

    /**
     * True if it should be shown some rationale for this permission, false otherwise.
     */
    public final boolean shouldShowRationale;

    /**
     * Constructs a new {@link Permission} object.
     *
     * @param name      the name of the permission.
     * @param granted   true if the permission is granted, false otherwise.
     * @param rationale the return value of {@code Activity.shouldShowRequestPermissionRationale(String)}
     */
    public Permission(String name, boolean granted, boolean rationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = rationale;
    }

    /**
     * Combines several permissions into one. The helpers read only the list, not this object's
     * fields, which are still unset at this point.
     */
    public Permission(List<Permission> permissionList) {
        this.name = joinNames(permissionList);
        this.granted = allGranted(permissionList);
        this.shouldShowRationale = anyShouldShowRationale(permissionList);
    }

    /**
     * Constructs a new {@link Permission} object.
     *
     * @param name    the name of the permission.
     * @param granted true if the permission is granted, false otherwise.
     */
    public Permission(String name, boolean granted) {
        // Rationale defaults to false.
        this(name, granted, false);
    }


    public final Boolean allGranted(List<Permission> permissionList) {
        return Observable.fromIterable(permissionList)
                .all(new Predicate<Permission>() {
                    @Override
                    public boolean test(Permission permission) throws Exception {
                        return permission.granted;
                    }
                })
                .blockingGet();

    }

    /**
     * Names are joined with ", " after the first, e.g. "a", "b" gives "a, b". The separator is
     * skipped while the builder is still empty, so "", "b" yields "b".
     */
    public final String joinNames(List<Permission> permissionList) {
        return Observable.fromIterable(permissionList)
                .map(new Function<Permission, String>() {
                    @Override
                    public String apply(Permission permission) throws Exception {
                        return permission.name;
                    }
                })
                .collectInto(new StringBuilder(), new BiConsumer<StringBuilder, String>() {
                    @Override
                    public void accept(StringBuilder stringBuilder, String name) throws Exception {
                        if (stringBuilder.length() == 0) {
                            stringBuilder.append(name);
                        } else {
                            stringBuilder.append(", ").append(name);
                        }
                    }
                })
                .blockingGet().toString();
    }

    public final Boolean anyShouldShowRationale(List<Permission> permissionList) {
        return Observable.fromIterable(permissionList)
                .any(new Predicate<Permission>() {
                    @Override
                    public boolean test(Permission permission) throws Exception {
                        return permission.shouldShowRationale;
                    }
                })
                .blockingGet();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Permission that = (Permission) o;

        // All three fields take part, matching hashCode. name must be non-null here and in
        // hashCode, or these calls throw NullPointerException.
        if (granted != that.granted) return false;
        if (shouldShowRationale != that.shouldShowRationale) return false;
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label shouldShowRequestPermissionRationale differs from the field name
        // shouldShowRationale.
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRationale +
                '}';
    }
}
