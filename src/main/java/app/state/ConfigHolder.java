/*
 * Holds one task runner, set in the constructor and never reassigned.
 */
package app.state;

import measurement.AppMeasurementTaskRunner;

public class ConfigHolder {

  public final AppMeasurementTaskRunner source;

  public ConfigHolder(AppMeasurementTaskRunner source) {
    this.source = source;
  }
}
