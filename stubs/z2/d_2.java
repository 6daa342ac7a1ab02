package z2;

/** Stand-in for NavigationView's item-selected listener; nothing calls a member of it. */
public interface d_2 {
}
