/*
 * Serializable read-only view of a device record: numeric fields, creation and update timestamps,
 * identifying strings and a state.
 */
package app.display;

import java.io.Serializable;

public interface DeviceInfo extends Serializable {

    int getCode();

    long getCreatedTime();

    int getCount();

    int getLevel();

    String getIdentifier();

    long getUpdatedTime();

    String getVersion();

    DeviceState getState();

    String getName();
}
