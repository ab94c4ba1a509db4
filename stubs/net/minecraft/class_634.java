// Stand-in for the game's ClientPlayNetworkHandler (class_634): the client's end of the connection.
package net.minecraft;

public class class_634 {
}
