/*
 * Empty class that only carries the data-binding BindingBuildInfo annotation.
 */
package app.config3;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {

  public DataBindingInfo() {
  }
}
