// Stand-in for PanoramaGL's texture colour format enum (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl.enumerations;

public enum PLTextureColorFormat {
    PLTextureColorFormatRGBA8888, PLTextureColorFormatRGB565, PLTextureColorFormatRGBA4444
}
