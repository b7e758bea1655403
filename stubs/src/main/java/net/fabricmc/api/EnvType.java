// Stand-in for Fabric's API (not served): the physical sides.
package net.fabricmc.api;

public enum EnvType {
    CLIENT, SERVER
}
