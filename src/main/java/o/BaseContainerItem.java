/*
 * Abstract class that extends FragmentResultOwner and implements ContainerItem, adding no members
 * of its own.
 */
package o;

public abstract class BaseContainerItem extends FragmentResultOwner implements ContainerItem {}
