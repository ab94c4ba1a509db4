// Stand-in for the game's Camera (class_4184): the stand-in renderer's view, which billboards face.
package net.minecraft;

public class class_4184 {
}
