#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform float u_time;
uniform float u_amplitude;
void main() {
	float sway = sin(u_time * 2.0) * u_amplitude * (1.0 - v_texCoords.y);
	gl_FragColor = texture2D(u_texture, v_texCoords + vec2(sway, 0.0)) * v_color;
}
