// Simple Voice Chat stand-in.
package de.maxhenkel.voicechat.voice.common;

public class PlayerState {
}
