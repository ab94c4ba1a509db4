// Stand-in for the game's ClientPlayerEntity (class_746): the local player's position and main hand.
package net.minecraft;

public class class_746 {
    public class_243 pos;
    public class_1799 mainHand;

    public class_746(class_243 pos, class_1799 mainHand) {
        this.pos = pos;
        this.mainHand = mainHand;
    }

    public class_243 method_19538() {
        return pos;
    }

    public class_1799 method_6047() {
        return mainHand;
    }
}
