package weblogic.ejb20.internal;

/**
 * Stand-in for the application server's method descriptor: deploying a home gives each of its
 * public MethodDescriptor fields one. The stand-in keeps no per-method settings in it.
 */
public class MethodDescriptor {
}
