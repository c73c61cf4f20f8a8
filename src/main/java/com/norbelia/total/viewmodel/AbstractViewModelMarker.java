/*
 * An empty abstract class: it declares no members and cannot be instantiated.
 */
package com.norbelia.total.viewmodel;

public abstract class AbstractViewModelMarker {

}
