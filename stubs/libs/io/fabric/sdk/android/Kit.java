// Stand-in for Fabric's Kit (io.fabric.sdk.android, not served): a library that Fabric.with keeps.
package io.fabric.sdk.android;

public abstract class Kit {
}
