// Stand-in for Simple Voice Chat's player state.
package de.maxhenkel.voicechat.voice.common;

public class PlayerState {
}
