/*
 * Empty abstract base joining ApiService with Handler callbacks; ServiceRegistry maps ApiService
 * here.
 */
package app.fenreren;

import app.api.ApiService;

public abstract class AbstractApiService implements ApiService,android.os.Handler.Callback{

}
