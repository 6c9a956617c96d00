// Stand-in for Yandex MapKit, which no registry serves: a map that draws nothing and reports no location.
package com.yandex.runtime;

public interface Error {
    boolean isValid();
}
