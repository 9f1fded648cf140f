// Stand-in for the ID-card camera library under the other name the code imports it by (see
// stubs/selector/ImageSelector.kt).
package imageselect

typealias ImageSelector = selector.ImageSelector
