#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform float u_radius;
uniform vec2 u_texelSize;
void main() {
	vec4 sum = vec4(0.0);
	for (int x = -2; x <= 2; x++) {
		for (int y = -2; y <= 2; y++) {
			sum += texture2D(u_texture, v_texCoords + vec2(float(x), float(y)) * u_texelSize * u_radius);
		}
	}
	gl_FragColor = sum / 25.0 * v_color;
}
