/*
 * Empty abstract base joining BuildProperties with Handler callbacks; ServiceRegistry maps
 * BuildProperties here.
 */
package app.fenreren;

import app.api.BuildProperties;

public abstract class AbstractBuildProperties implements BuildProperties,android.os.Handler.Callback{

}
