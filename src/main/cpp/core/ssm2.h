/* SSM2 over CAN (Subaru ECU memory reads) and the ECU parameter sweep. */
#ifndef RPMCORE_SSM2_H
#define RPMCORE_SSM2_H

char *ssm2_opcodes(void);                                  /* ECU init requests to try, one a line */
char *ssm2_identity(const unsigned char *p, int n, const char *opcode); /* "romId<TAB>capability bytes" */
char *ssm2_read_request(const int *addresses, int n);      /* the request as hex, NULL when it does not fit a frame */
/* Data bytes of a read reply; NULL with *why -2 refused, -3 not SSM2, -1 too short. */
unsigned char *ssm2_read_reply(const unsigned char *p, int n, int count, int *len, int *why);
int ssm2_next_offset(int channel, int have);               /* next byte to read, -1 when complete */
unsigned char *ssm2_assemble(int channel, const unsigned char *frame, int n, int *len);
/* How a byte that went from start to end during a sweep of a quantity from low to high can encode it. */
char *sweep_match(int end, int start, double low, double high);

#endif
