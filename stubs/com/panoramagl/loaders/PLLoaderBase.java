// Stand-in for PanoramaGL's loader base class (no registry serves PanoramaGL here): only the members the app calls.
package com.panoramagl.loaders;

public class PLLoaderBase {
}
